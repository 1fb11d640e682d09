/*
 * Sets a category's favourite flag, stored as 1 or 0, inside one database transaction.
 */
package app.livetv

import app.dao.SetCategoryLockBlock
import app.util.AppHelpers

suspend fun EpgViewModel.writeCategoryFavorite(categoryId: String, isFavorite: Boolean) {
    val db = repo.dao
    AppHelpers.executeInTransaction(db.database, SetCategoryLockBlock(db, if (isFavorite) 1 else 0, categoryId))
}
