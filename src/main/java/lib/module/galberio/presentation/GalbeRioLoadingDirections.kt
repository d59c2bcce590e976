/*
 * Builds the navigation action from the loading screen to the result screen, carrying one optional
 * files path.
 */
package lib.module.galberio.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import galberio.R

abstract class GalbeRioLoadingDirections {
    companion object {
        fun create(filesPath: String?): NavDirections {
            return GalbeRioActionLoadingToResult(filesPath)
        }
    }

    data class GalbeRioActionLoadingToResult(val filesPath: String?) : NavDirections {
        override val actionId: Int = R.id.face_swap_action_loading_to_result

        /**
         * A null filesPath is still put, so the files_path key is present with a null value.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("files_path", this.filesPath)
            return bundle
        }
    }
}
