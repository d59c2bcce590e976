/*
 * Builds the navigation action from the adjustment screen to the loading screen: create wraps the
 * three strings in a data class whose actionId and arguments a NavController reads when
 * navigating.
 */
package lib.module.galberio.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import galberio.R

abstract class GalbeRioAdjustmentToLoadingDirections {
    companion object Factory {
        fun create(uri: String, destUrl: String, destType: String): NavDirections {
            return GalbeRioActionAdjustmentToLoading(uri, destUrl, destType)
        }
    }

    data class GalbeRioActionAdjustmentToLoading(
        val uri: String,
        val destUrl: String,
        val destType: String
    ) : NavDirections {
        override val actionId: Int = R.id.face_swap_action_adjustment_to_loading

        /**
         * A new Bundle is built on each read, with the values under the uri, dest_url and
         * dest_type keys.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("uri", this.uri)
            result.putString("dest_url", this.destUrl)
            result.putString("dest_type", this.destType)
            return result
        }
    }
}
