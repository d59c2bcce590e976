package lib.module.galberio.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import di.ApiModule
import galberio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.StatusRepository
import style.StyleType
import ui.mask.ResultReceiverFragment
import utils.safeNavigateTo
import java.io.File
import java.util.UUID

/**
 * Uploads the photo with the chosen template ("uri", "dest_url", "dest_type") to the processing
 * server, then waits for the push broadcast and opens the result; a failure is shown in place.
 */
class GalbeRioLoadingFragment : ResultReceiverFragment({ inflater -> inflater.inflate(R.layout.face_swap_loading, null).let { ViewBinding { it } } }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) lifecycleScope.launch { if (!upload()) showFailure() }
    }

    override fun createBinding(): ViewBinding? = binding

    override fun onDownloadResult(success: Boolean, path: String?) {
        if (success) safeNavigateTo(this, GalbeRioLoadingDirections) { create(path) } else showFailure()
    }

    private fun showFailure() {
        val root = binding?.root ?: return
        root.findViewById<View>(R.id.face_swap_progress).visibility = View.GONE
        root.findViewById<TextView>(R.id.face_swap_loading_text).setText(R.string.face_swap_module_failed)
    }

    /** A ticket, the photo's upload, the request's record and the run request; false when a step fails. */
    private suspend fun upload(): Boolean {
        val context = requireContext().applicationContext
        val arguments = requireArguments()
        val id = UUID.randomUUID().toString()
        return withContext(Dispatchers.IO) {
            runCatching {
                val api = ApiModule.provider.provideApi(context)
                val photo = File(context.cacheDir, "face_swap_$id")
                context.contentResolver.openInputStream(Uri.parse(arguments.getString("uri")))!!.use { input ->
                    photo.outputStream().use { input.copyTo(it) }
                }
                val ticket = api.requestUploadTicket().getOrThrow()
                api.uploadFile(photo, ticket.name).getOrThrow()
                val body = mapOf(
                    "id" to id,
                    "fcmToken" to Tasks.await(FirebaseMessaging.getInstance().token),
                    "packageName" to context.packageName,
                    "firstKey" to ticket.id,
                    "destUrl" to arguments.getString("dest_url"),
                    "destType" to arguments.getString("dest_type"),
                )
                StatusRepository(context).insertRequest(id)
                api.uploadRequest<Map<*, *>>(body, Map::class.java, StyleType.FACE_SWAP.value).getOrThrow()
            }.isSuccess
        }
    }
}
