/*
 * After a successful PIN check, looks up the category by ID in the fragment's loaded list, flips
 * its lock state, launches the write and shows a toast.
 */
package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.watch.PinGate
import kotlinx.coroutines.launch

internal class CategoryLockToggler(
    private val fragment: LiveTvFragment,
    private val categoryId: String,
) {

    suspend fun run() {
        val ok = PinGate.verify(fragment.Q(), fragment.storage)
        if (!ok) return
        // An unknown ID returns silently, without a write or toast.
        val cat = fragment.allCategories.firstOrNull { it.id == categoryId } ?: return
        // isLocked() of 0 gives true (lock); any other value gives false (unlock).
        val newState = cat.isLocked() == 0
        fragment.viewModel.viewModelScope.launch {
            CategoryFavoriteWriter(fragment.viewModel, categoryId, newState).run()
        }
        val msg = if (newState) "Category locked" else "Category unlocked"
        Toast.makeText(fragment.Q(), msg, Toast.LENGTH_SHORT).show()
    }
}
