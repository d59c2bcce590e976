package operation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The adjustment screen's argument: the picked photo, sent as "uri". */
data class FaceSwapAdjustmentFragmentArgs(val imageUri: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FaceSwapAdjustmentFragmentArgs(requireNotNull(bundle.getString("uri")) { "uri is missing" })
    }
}
