package adjustment

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.example.photoanimatemodule.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.PhotoItem

/** The animations to choose from (the module's list; each preview is a video in the app's assets) and the chosen one. */
class AdjustmentViewModel : ViewModel() {
    private val _items = MutableStateFlow<List<PhotoItem>>(emptyList())
    val items: StateFlow<List<PhotoItem>> = _items

    var selectedItem: PhotoItem? = null
        private set

    fun initialize(activity: Activity) {
        if (_items.value.isNotEmpty()) return
        _items.value = activity.resources.getStringArray(R.array.photo_animate_module_animations)
            .map { PhotoItem(it, previewUrl = "asset:///photo_animate/$it.mp4", animateImage = it) }
    }

    fun selectItem(item: PhotoItem) {
        selectedItem = item
    }
}
