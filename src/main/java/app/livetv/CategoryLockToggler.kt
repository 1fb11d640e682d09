/*
 * After a successful PIN check, looks up the category by ID in the fragment's loaded list, flips
 * its lock state, launches the write and shows a toast.
 */
package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import watch.AccessGate
import kotlinx.coroutines.launch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CategoryLockToggler(
    private val fragment: LiveTvFragment,
    private val categoryId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val ok = AccessGate.confirm(fragment.requireContext(), fragment.storage)
        if (!ok) return
        // An unknown ID returns silently, without a write or toast.
        val cat = (fragment.allCategories as List<LiveCategoryEntity>).firstOrNull { it.id == categoryId } ?: return
        // isLocked() of 0 gives true (lock); any other value gives false (unlock).
        val newState = cat.isLocked == 0
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.writeCategoryLock(categoryId, newState)
        }
        val msg = if (newState) "Category locked" else "Category unlocked"
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
