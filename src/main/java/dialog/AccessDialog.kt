/*
 * Shows an alert with only an OK button, whose message depends on the access type.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.example.photoanimatemodule.R
import dialogtype.AccessDialogType

/** Tells why the feature cannot be used now; [onAction] runs on OK. */
fun showAccessDialog(activity: Activity, type: AccessDialogType, onAction: () -> Unit) {
    // This when is exhaustive over both enum values, so adding a value fails to compile until a
    // message is chosen here.
    val message = when (type) {
        AccessDialogType.PurchaseRequired -> R.string.photo_animate_module_purchase_required
        AccessDialogType.Unavailable -> R.string.photo_animate_module_unavailable
    }
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(R.string.photo_animate_module_ok) { _, _ -> onAction() }
        .show()
}
