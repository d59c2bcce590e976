/*
 * Builds the navigation action from the queue list screen to the result screen, with the same
 * files_path argument as the loading-to-result action, so both routes pass the path under one key.
 */
package lib.module.galberio.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import galberio.R

abstract class GalbeRioQueueListDirections {
    companion object {
        fun create(filesPath: String?): NavDirections {
            return ActionGalbeRioQueueListFragmentToGalbeRioResultFragment(filesPath)
        }
    }

    data class ActionGalbeRioQueueListFragmentToGalbeRioResultFragment(val filesPath: String?) : NavDirections {
        override val actionId: Int = R.id.action_galbeRioQueueListFragment_to_galbeRioResultFragment

        /**
         * A null filesPath is kept as a null entry rather than leaving the key out.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("files_path", this.filesPath)
            return bundle
        }
    }
}
