/*
 * Parses a color string such as "#FFFFFF" and sets it as the EditText's text color; a malformed
 * string throws.
 */
package lib.module.photoeditor.fragments

import android.graphics.Color
import android.widget.EditText

internal class TextColorSetter(private val editText: EditText) : (String) -> Unit {

    override fun invoke(value: String) {
        editText.setTextColor(Color.parseColor(value))
    }
}
