package premium

import android.app.Activity

/** An application that can show the paywall; [onClosed] runs when it closes. */
interface PremiumHost {
    fun showPremium(activity: Activity, onClosed: () -> Unit)
}
