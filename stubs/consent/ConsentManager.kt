// Stand-in for Google's User Messaging Platform consent (not served here): consent is required
// (status 2) until the form has been shown once, then obtained (status 3).
package consent

import android.app.Activity
import android.content.Context

object ConsentManager {
    private const val REQUIRED = 2
    private const val OBTAINED = 3

    fun checkConsentStatus(activity: Activity, callback: (Int) -> Unit) = callback(status(activity))

    fun showConsentForm(activity: Activity, force: Boolean, onDone: () -> Unit) {
        activity.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("status", OBTAINED).apply()
        onDone()
    }

    private fun status(context: Context) =
        context.getSharedPreferences("consent", Context.MODE_PRIVATE).getInt("status", REQUIRED)
}
