/*
 * The clearing step of AppHelpers' clear-then-insert helpers, run on the DAO's database in a
 * transaction: kind 0 clears the entries (movie_table), kinds 1 and 2 the categories
 * (movie_Cat_table).
 */
package dao

import java.util.concurrent.Callable

class DaoCallable(private val dao: AppDao, private val kind: Int) : Callable<Unit> {
    override fun call() = dao.exec(if (kind == 0) "DELETE FROM movie_table" else "DELETE FROM movie_Cat_table")
}
