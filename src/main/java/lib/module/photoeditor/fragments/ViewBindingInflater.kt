/*
 * A stateless singleton used as a function: each call returns a fresh PhotoEditorBinding from the
 * generated inflate method, with no parent view attached.
 */
package lib.module.photoeditor.fragments

import android.view.LayoutInflater
import photoeditor.ui.PhotoEditorBinding

/**
 * Inflates [PhotoEditorBinding] for the fragment.
 */
internal object ViewBindingInflater : (LayoutInflater) -> PhotoEditorBinding {

    override fun invoke(inflater: LayoutInflater): PhotoEditorBinding {
        return PhotoEditorBinding.inflate(inflater)
    }
}
