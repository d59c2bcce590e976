package review

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Rating: opens the app's store page (the store app, else the web page), then [onDone]. */
object RateDialog {

    fun show(fragment: Fragment, onDone: () -> Unit) = show(fragment.requireActivity(), onDone)

    fun show(activity: Activity, onDone: () -> Unit) {
        val id = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
        onDone()
    }
}
