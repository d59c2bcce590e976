package common

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import extensions.runWithContext

object ViewUtils {

    /** Shares the text [messageRes] followed by the app's store link through the system chooser. */
    fun shareApp(context: Context, @StringRes messageRes: Int) {
        val text = context.getString(messageRes) + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Runs [block] with the fragment's context, if it is attached (extensions.runWithContext). */
    fun whenContextReady(fragment: Fragment, block: (Context) -> Unit) = fragment.runWithContext(block)
}
