/*
 * Builds the navigation action from the preview screen to the adjustment screen, passing the
 * chosen uri as a string argument.
 */
package lib.module.galberio.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import galberio.R

abstract class GalbeRioPreviewToAdjustmentDirections {
    companion object {
        fun create(uri: String): NavDirections {
            return GalbeRioActionPreviewToAdjustment(uri)
        }
    }

    data class GalbeRioActionPreviewToAdjustment(val uri: String) : NavDirections {
        override val actionId: Int = R.id.face_swap_action_preview_to_adjustment

        /**
         * Rebuilt on each access; the uri goes under the uri key, the same key the
         * adjustment-to-loading action uses.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("uri", this.uri)
            return bundle
        }
    }
}
