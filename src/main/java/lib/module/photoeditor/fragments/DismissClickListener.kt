package lib.module.photoeditor.fragments

import android.content.DialogInterface

/**
 * OnClickListener body that just dismisses the hosting dialog.
 */
internal class DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog is ignored, and the pressed button is not consulted.
        dialog?.dismiss()
    }
}
