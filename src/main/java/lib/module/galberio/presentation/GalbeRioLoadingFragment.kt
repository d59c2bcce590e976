package lib.module.galberio.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBinding
import di.ApiModule
import galberio.R
import kotlinx.coroutines.launch
import style.StyleType
import ui.mask.ResultReceiverFragment
import utils.safeNavigateTo
import java.util.UUID

/**
 * Uploads the photo with the chosen template ("uri", "dest_url", "dest_type") to the processing
 * server, then waits for the push broadcast and opens the result; a failure is shown in place.
 */
class GalbeRioLoadingFragment : ResultReceiverFragment({ inflater -> inflater.inflate(R.layout.face_swap_loading, null).let { ViewBinding { it } } }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a failure can come back before the view exists, so it is shown once the fragment is started
        if (savedInstanceState == null) lifecycleScope.launch { if (!upload()) withStarted { showFailure() } }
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

    /** The photo with the template sent to the server (see BackendApi.sendJob); false when a step fails. */
    private suspend fun upload(): Boolean {
        val context = requireContext().applicationContext
        val arguments = requireArguments()
        val id = UUID.randomUUID().toString()
        val fields = mapOf("destUrl" to arguments.getString("dest_url"), "destType" to arguments.getString("dest_type"))
        return ApiModule.provider.provideApi(context)
            .sendJob(id, Uri.parse(arguments.getString("uri")), "face_swap_$id", StyleType.FACE_SWAP.value, fields)?.isSuccess == true
    }
}
