/*
 * player_api.php without an action: the account check. userInfo.auth is 1 for a valid login, 0
 * otherwise.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamAuthResponse(@SerializedName("user_info") val userInfo: UserInfo? = null) {
    data class UserInfo(val auth: Int = 0)
}
