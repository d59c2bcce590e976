package com.example.photoanimatemodule.presentation

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.di.BindingFragment
import com.example.photoanimatemodule.R
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleFragmentPhotoAnimateResultBinding
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import di.ApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.StatusType
import repository.StatusRepository
import style.StyleType
import java.io.File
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
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val sent = uri != null && animation != null && send(context, Uri.parse(uri), animation)
            val b = binding ?: return@launch
            b.progress.visibility = View.GONE
            if (sent) {
                Toast.makeText(context, R.string.photo_animate_module_sent, Toast.LENGTH_LONG).show()
                activity?.finish()
            } else {
                b.txtStatus.setText(R.string.photo_animate_module_send_failed)
            }
        }
    }

    private suspend fun send(context: Context, image: Uri, animation: String): Boolean {
        val api = ApiModule.provider.provideApi(context)
        val store = StatusRepository(context)
        val id = UUID.randomUUID().toString()
        val uploaded = withContext(Dispatchers.IO) {
            runCatching {
                val file = File(context.cacheDir, "photo_animate_upload")
                context.contentResolver.openInputStream(image)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                val token = Tasks.await(FirebaseMessaging.getInstance().token)
                val ticket = api.requestUploadTicket().getOrThrow()
                api.uploadFile(file, ticket.name).getOrThrow()
                mapOf("id" to id, "fcmToken" to token, "packageName" to context.packageName, "firstKey" to ticket.id, "animation" to animation)
            }.getOrNull()
        } ?: return false
        // recorded before the run request, so its push finds the request to update
        store.insertRequest(id)
        val run = api.uploadRequest<Map<*, *>>(uploaded, Map::class.java, StyleType.ANIMATIONER.value)
        if (run.isFailure) store.updateStatus(id, StatusType.FAILED)
        return run.isSuccess
    }
}
