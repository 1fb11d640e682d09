/*
 * The three kinds of LoginCredentials the login screen builds: an activation code (panel "V6"
 * ACTIVE), a username and password (player_api), and the stored credentials of the last session.
 */
package app.auth

import app.login.LoginCredentials
import app.storage.Snapshot

data class ActivationCodeLogin(val code: String) : LoginCredentials

data class PasswordLogin(val username: String, val password: String) : LoginCredentials

data class StoredLogin(val stored: Snapshot) : LoginCredentials
