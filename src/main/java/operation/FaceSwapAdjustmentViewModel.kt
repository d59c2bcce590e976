/*
 * Holds the face-swap templates as a StateFlow that observers can collect, plus the current pick,
 * which is a plain field and not observable.
 */
package operation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lib.module.galberio.presentation.GalbeRioOperationActivity
import model.FaceSwapItem

/** The face-swap templates of the host activity and the one picked. */
class FaceSwapAdjustmentViewModel : ViewModel() {
    private val templates = MutableStateFlow<List<FaceSwapItem>>(emptyList())
    private var selected: FaceSwapItem? = null

    fun initialize(activity: GalbeRioOperationActivity, data: List<FaceSwapItem>) {
        // Only the first non-empty data sticks; an empty data list leaves the flow empty, so a
        // later call can still fill it.
        if (templates.value.isEmpty()) templates.value = data
    }

    fun items(): StateFlow<List<FaceSwapItem>> = templates

    fun selectItem(item: FaceSwapItem) {
        selected = item
    }

    fun selectedItem(): FaceSwapItem? = selected
}
