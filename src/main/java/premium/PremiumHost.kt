package premium

import androidx.activity.ComponentActivity

/** The application shows the premium offer; [onClosed] runs when the user leaves it. */
interface PremiumHost {
    fun showPremium(activity: ComponentActivity, onClosed: () -> Unit)
}
