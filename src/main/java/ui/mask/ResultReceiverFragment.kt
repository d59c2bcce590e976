/*
 * Reports download results to the subclass. A local broadcast receiver for the INTENT_ACTION_FCM
 * action is registered in onCreate and unregistered in onDestroy, so it lives across view
 * recreation and calls onDownloadResult for each matching broadcast.
 */
package ui.mask

import app.di.BindingFragment
import common.ViewUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

// Fragment that receives download results over a local broadcast
abstract class ResultReceiverFragment(private val inflateFactory: (LayoutInflater) -> ViewBinding) : BindingFragment<ViewBinding>(inflateFactory) {
    abstract fun onDownloadResult(success: Boolean, path: String?)

    private val filter: IntentFilter = IntentFilter().apply {
        addAction("INTENT_ACTION_FCM")
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Success needs both a true success extra and a non-null KEY_DOWNLOADED_ITEMS_PATH
            // extra; a true flag with no path is reported as failure with a null path.
            if (intent.getBooleanExtra("success", false)) {
                val path = intent.getStringExtra("KEY_DOWNLOADED_ITEMS_PATH")
                onDownloadResult(path != null, path)
            } else {
                onDownloadResult(false, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.whenContextReady(this) { context ->
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        ViewUtils.whenContextReady(this) { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
    }
}
