/*
 * Loads a font resource by id through ResourcesCompat and applies it to the EditText;
 * requireContext throws if the fragment is detached.
 */
package lib.module.photoeditor.fragments

import android.widget.EditText
import androidx.core.content.res.ResourcesCompat

internal class TypefaceSetter(
    private val editText: EditText,
    private val fragment: PhotoEditorFragment,
) : (Int) -> Unit {

    override fun invoke(fontRes: Int) {
        val typeface = ResourcesCompat.getFont(fragment.requireContext(), fontRes)
        editText.typeface = typeface
    }
}
