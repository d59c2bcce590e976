package adjustment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The adjustment screen's argument: the photo's URI, sent as "uri" (PreviewNavigation). */
data class PhotoAnimateAdjustmentFragmentArgs(val imageUri: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PhotoAnimateAdjustmentFragmentArgs(requireNotNull(bundle.getString("uri")) { "uri" })
    }
}
