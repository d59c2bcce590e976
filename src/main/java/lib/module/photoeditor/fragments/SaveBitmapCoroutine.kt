/*
 * Saves the fragment's export bitmap through ImageSaver and then branches on the SaveResult it
 * gets back. On Success it shows a toast, stores the new URI on the fragment and hands that URI to
 * ShowImageActivity. On PermissionRequired it asks for write-storage permission. On Failure it
 * shows an error toast.
 */
package lib.module.photoeditor.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import lib.module.photocore.MyCreationActivity
import lib.module.photocore.ShowImageActivity
import utils.ActivityCheck
import utils.ImageSaver
import utils.SaveResult
import lib.module.photocore.R

internal class SaveBitmapCoroutine(
    private val fragment: PhotoEditorFragment,
    private val context: Context,
) {

    suspend fun run(scope: CoroutineScope) {
        val bitmap = fragment.bitmapForSave()
        // The module-name string resource and a null final argument go straight to ImageSaver; the
        // when has a branch for Success, PermissionRequired and Failure.
        when (val result = ImageSaver.saveBitmap(
            bitmap,
            context,
            R.string.photo_core_module_photo_editor_module_name,
            null,
        )) {
            is SaveResult.Success -> {
                Toast.makeText(
                    context,
                    R.string.photo_core_module_image_downloaded,
                    Toast.LENGTH_SHORT,
                ).show()
                // This must be stored before the launch, because ShowImageActivity reads the URI
                // back from fragment.savedImageUri rather than from result.
                fragment.savedImageUri = result.uri
                val activity = fragment.activity
                // Opens the viewer only when the host is still available and really is an
                // Activity; otherwise the image stays saved and the user sees only the toast.
                if (ActivityCheck.isAvailable(activity) && activity is Activity) {
                    ShowImageActivity.start(
                        activity,
                        fragment.savedImageUri.toString(),
                        fragment.showImageExtra,
                        MyCreationActivity.Companion.DirectoryType.PHOTO_EDITOR,
                    )
                    // Finishing the host takes the editor off the back stack, so pressing back in
                    // the viewer does not return here.
                    activity.finish()
                }
            }

            // Only the permission request is made here; this branch does not run the save again.
            SaveResult.PermissionRequired -> {
                fragment.permissionRequester
                    .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            is SaveResult.Failure -> {
                Toast.makeText(
                    context,
                    R.string.photo_core_module_your_image_could_not_saved,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
