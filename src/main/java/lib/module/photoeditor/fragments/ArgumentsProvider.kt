/*
 * Supplies the fragment's arguments bundle when invoked, throwing IllegalStateException instead of
 * returning null when the fragment has none.
 */
package lib.module.photoeditor.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments",
        )
    }
}
