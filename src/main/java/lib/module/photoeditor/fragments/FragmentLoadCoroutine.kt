/*
 * A suspending invoke operator, so an instance is called like a function; calling it asks the
 * fragment to load its image.
 */
package lib.module.photoeditor.fragments

import kotlinx.coroutines.CoroutineScope

internal class FragmentLoadCoroutine(private val fragment: PhotoEditorFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.loadImage()
    }
}
