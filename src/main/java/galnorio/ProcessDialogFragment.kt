/*
 * Shows a loading dialog that waits for a local broadcast with action INTENT_ACTION_FCM and turns
 * it into a fragment result under KEY_REQUEST_PROCESS_RESULT. The receiver is registered with
 * LocalBroadcastManager in onCreate and unregistered in onDestroy, so broadcasts reach it only
 * between those calls. On success, the path of the first file in the broadcast folder is
 * forwarded. On failure, a toast is shown and an error status is forwarded. Each forward also
 * dismisses the dialog.
 */
package galnorio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.BindingFragment
import databinding.ObjectRemoverDialogFragmentLoadingBinding
import extensions.runWithContext
import java.io.File

class ProcessDialogFragment : BindingFragment<ObjectRemoverDialogFragmentLoadingBinding>(
    ObjectRemoverDialogFragmentLoadingBinding::inflate
) {

    /**
     * Publishes the status and the result under fixed keys, and the result stays null for errors.
     * dismissAllowingStateLoss does not throw if the broadcast lands after the fragment's state
     * was saved.
     */
    private fun forwardResult(status: String?, result: String? = null) {
        setFragmentResult(
            requestKey = "KEY_REQUEST_PROCESS_RESULT",
            result = bundleOf(
                "KEY_RESULT_PROCESS_STATUS" to status,
                "KEY_RESULT_PROCESS_RESULT" to result
            )
        )

        dismissAllowingStateLoss()
    }

    /**
     * Returns the binding unchanged, and sets up no views or listeners here.
     */
    override fun createBinding(): ObjectRemoverDialogFragmentLoadingBinding? {
        return binding
    }

    private val intentFilter = IntentFilter().apply {
        addAction("INTENT_ACTION_FCM")
    }

    private val fcmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing success extra counts as failure.
            val isSuccess =
                intent.getBooleanExtra("success", false)

            if (isSuccess) {
                // If the path extra is missing, the folder can't be listed, or it holds no file,
                // nothing is forwarded and the dialog stays open.
                intent.getStringExtra("KEY_DOWNLOADED_ITEMS_PATH")?.let { path ->

                    File(path).listFiles()?.let { files ->
                        files.firstOrNull()?.let { file ->
                            forwardResult(
                                "KEY_RESULT_PROCESS_RESULT_SUCCESS",
                                file.path
                            )
                        }
                    }

                }
            } else {
                this@ProcessDialogFragment.runWithContext { ctx ->
                    Toast.makeText(ctx, "FCM Error", Toast.LENGTH_SHORT).show()
                }
                forwardResult("KEY_RESULT_PROCESS_RESULT_ERROR")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so both must move together
        // if either changes.
        runWithContext {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                fcmReceiver,
                intentFilter
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        runWithContext {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(
                fcmReceiver
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
