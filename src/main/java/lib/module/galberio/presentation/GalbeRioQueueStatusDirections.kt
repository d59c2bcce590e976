/*
 * Builds the navigation action from the queue status screen to the queue screen, carrying the
 * response status text.
 */
package lib.module.galberio.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import galberio.R

abstract class GalbeRioQueueStatusDirections {
    companion object {
        fun create(responseStatus: String): NavDirections {
            return ActionGalbeRioQueueStatusFragmentToGalbeRioQueueFragment(responseStatus)
        }
    }

    /**
     * As a data class, two instances with the same responseStatus are equal and share a hash code.
     */
    data class ActionGalbeRioQueueStatusFragmentToGalbeRioQueueFragment(val responseStatus: String) : NavDirections {
        override val actionId: Int = R.id.action_galbeRioQueueStatusFragment_to_galbeRioQueueFragment

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("response_status", this.responseStatus)
            return bundle
        }
    }
}
