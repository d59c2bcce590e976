/*
 * Builds the navigation action from the picker screen to the editor screen, carrying the picked
 * image URI as a string argument.
 */
package lib.module.photoeditor.fragments

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import lib.module.photoeditor.R

/**
 * The private constructor and private action type mean callers obtain actions only through
 * toEditor.
 */
class PhotoEditorPickerDirections private constructor() {
    private data class PhotoEditorModuleActionPhotoEditorModulePhotoeditorpickerfragmentToPhotoEditorModulePhotoeditorfragment(
        public val uri: String,
    ) : NavDirections {
        override val actionId: Int =
            R.id.photo_editor_module_action_photo_editor_module_photoeditorpickerfragment_to_photo_editor_module_photoeditorfragment

        /**
         * A new Bundle is built on every read, holding the uri under the key "uri".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uri", this.uri)
                return result
            }
    }

    public companion object {
        @CheckResult
        public fun toEditor(uri: String): NavDirections =
            PhotoEditorModuleActionPhotoEditorModulePhotoeditorpickerfragmentToPhotoEditorModulePhotoeditorfragment(uri)
    }
}
