/*
 * Reloads the fragment's image first, and only then tells the editor adapter to rebind all its
 * items.
 */
package lib.module.photoeditor.fragments

import kotlinx.coroutines.CoroutineScope

internal class AdapterRefreshCoroutine(
    private val fragment: PhotoEditorFragment,
    private val adapter: PhotoEditorFragment.PhotoEditorAdapter,
) {

    suspend fun run(scope: CoroutineScope) {
        fragment.loadImage()
        adapter.notifyDataSetChanged()
    }
}
