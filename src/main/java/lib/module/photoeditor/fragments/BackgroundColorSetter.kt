/*
 * Parses a color string such as "#FF0000" and paints the binding's frameLayout background with it;
 * a malformed string makes parseColor throw IllegalArgumentException.
 */
package lib.module.photoeditor.fragments

import android.graphics.Color
import photoeditor.ui.PhotoEditorBinding

internal class BackgroundColorSetter(
    private val binding: PhotoEditorBinding,
) : (String) -> Unit {

    override fun invoke(value: String) {
        binding.frameLayout.setBackgroundColor(Color.parseColor(value))
    }
}
