/*
 * Sets a category's lock flag, stored as 1 or 0, inside one database transaction.
 */
package app.livetv

import app.dao.SetCategoryLockBlock
import app.util.AppHelpers

suspend fun EpgViewModel.writeCategoryLock(categoryId: String, locked: Boolean) {
    val db = repo.dao
    AppHelpers.executeInTransaction(db.database, SetCategoryLockBlock(db, if (locked) 1 else 0, categoryId))
}
