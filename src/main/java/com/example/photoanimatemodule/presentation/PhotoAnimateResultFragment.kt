/*
 * Submits the chosen photo and animation for processing from a coroutine on the view's lifecycle.
 * On success it shows a toast and finishes the activity. On failure it leaves the screen open with
 * a message. send creates a fresh request id, calls the API's sendJob under the photo-animate
 * style, and marks the id FAILED in the status store when the run fails. The close button finishes
 * the activity at any time.
 */
package com.example.photoanimatemodule.presentation

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.di.BindingFragment
import com.example.photoanimatemodule.R
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleFragmentPhotoAnimateResultBinding
import di.ApiModule
import kotlinx.coroutines.launch
import model.StatusType
import repository.StatusRepository
import style.StyleType
import java.util.UUID

/**
 * Sends the photo ("uri") and the chosen animation ("dest_url") to the processing server, records
 * the request in the status store and closes; the push later brings the result as a notification.
 * A failed send stays here with its message.
 */
class PhotoAnimateResultFragment :
    BindingFragment<PhotoAnimateModuleFragmentPhotoAnimateResultBinding>(PhotoAnimateModuleFragmentPhotoAnimateResultBinding::inflate) {

    override fun createBinding() = binding?.apply {
        buttonClose.setOnClickListener { requireActivity().finish() }
        val uri = args?.getString("uri")
        val animation = args?.getString("dest_url")
        // The application context is what the API provider and StatusRepository receive, so
        // neither holds on to the activity.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // If either argument is missing, the && chain yields false without calling send, and
            // the screen shows the failure message.
            val sent = uri != null && animation != null && send(context, Uri.parse(uri), animation)
            // The binding can be null once the view is gone. The outcome is then dropped without
            // touching views.
            val b = binding ?: return@launch
            b.progress.visibility = View.GONE
            if (sent) {
                Toast.makeText(context, R.string.photo_animate_module_sent, Toast.LENGTH_LONG).show()
                // activity may already be null here, so finishing is skipped rather than throwing.
                activity?.finish()
            } else {
                b.txtStatus.setText(R.string.photo_animate_module_send_failed)
            }
        }
    }

    private suspend fun send(context: Context, image: Uri, animation: String): Boolean {
        // A new random id per send, so each attempt is stored as its own record.
        val id = UUID.randomUUID().toString()
        // A null from sendJob counts as a failed send but records nothing in the store.
        val run = ApiModule.provider.provideApi(context)
            .sendJob(id, image, "photo_animate_upload", StyleType.ANIMATIONER.value, mapOf("animation" to animation)) ?: return false
        // Only a non-null failed run is marked FAILED under this id.
        if (run.isFailure) StatusRepository(context).updateStatus(id, StatusType.FAILED)
        return run.isSuccess
    }
}
