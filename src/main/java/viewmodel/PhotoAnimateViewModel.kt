package viewmodel

import androidx.lifecycle.ViewModel
import com.helper.ads.library.core.utils.ConfigKeys

/** What the photo-animate activity keeps across recreation: its ad keys. */
class PhotoAnimateViewModel : ViewModel() {
    var configKeys: ConfigKeys? = null
}
