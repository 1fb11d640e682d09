/*
 * One movie or series category of the panel. A category with subCats stands for its children,
 * which carry their own id, name, order and icon.
 */
package com.selvabex.saas.data.api.model

data class MovieCategoryDto(
    val id: String = "",
    val name: String? = null,
    val viewOrder: Int = 0,
    val parentId: String? = null,
    val icon: String? = null,
    val subCats: List<SubCategory> = emptyList(),
) {
    data class SubCategory(val id: String = "", val name: String? = null, val viewOrder: Int = 0, val icon: String? = null)
}
