/*
 * Starts a SaveBitmapCoroutine in the view lifecycle's scope and returns its Job, so the save is
 * cancelled when the fragment's view is destroyed.
 */
package lib.module.photoeditor.fragments

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LaunchSaveJob(private val fragment: PhotoEditorFragment) : (Context) -> Job {

    override fun invoke(ctx: Context): Job {
        // viewLifecycleOwner throws while the fragment has no view, so this must be invoked while
        // the view exists.
        return fragment.viewLifecycleOwner.lifecycleScope.launch {
            SaveBitmapCoroutine(fragment, ctx).run(this)
        }
    }
}
