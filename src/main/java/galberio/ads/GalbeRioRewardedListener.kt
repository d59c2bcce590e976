package galberio.ads

import androidx.activity.ComponentActivity

/** The application's part in the face-swap rewarded flow: whether Watch offers premium, and the offer. */
interface GalbeRioRewardedListener {
    fun shouldShowPremium(activity: ComponentActivity, callback: (Boolean) -> Unit)

    /** Shows the premium offer; [callback] gets whether it ended in a purchase. */
    fun showPremium(activity: ComponentActivity, callback: (Boolean) -> Unit)
}
