package com.example.apibackend.service

import kotlinx.coroutines.Dispatchers
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.BackendApi
import com.example.apibackend.data.ApiBackendDeeplinkData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import di.ApiModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.StatusType
import payload.MessagePayload
import repository.StatusRepository
import resources.R
import style.StyleType
import utils.PendingIntentFlags
import utils.Platform
import utils.Threads
import java.util.Calendar

/**
 * Turns backend push messages into stored job statuses, in-app broadcasts and, for the animation
 * style, a system notification. The application object must implement FCMIconListener, because
 * showNotification casts to it.
 */
class FCMService : FirebaseMessagingService() {

    /**
     * Built lazily, so the provider runs on the first download, on an IO coroutine thread rather
     * than at service creation.
     */
    private val api: BackendApi by lazy { ApiModule.provider.provideApi(this@FCMService) }

    private val gson: Gson = Gson()

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val intent = Intent(FCM_BACKEND_INTENT)
        val json = gson.toJson(message.data)
        // Round-trips the string map through JSON so Gson can fill MessagePayload's typed fields.
        // Keys missing from the message leave those fields null.
        val payload = gson.fromJson(json, MessagePayload::class.java)

        // Handling continues on IO after onMessageReceived returns, because download and the
        // repository update are run here rather than on the calling thread.
        CoroutineScope(Dispatchers.IO)
            .launch {
                val url = payload.url
                val style = payload.style
                // A non-"success" status or a missing url or style marks the job FAILED and tells
                // local receivers it failed, with no download attempted.
                if (payload.status != FCM_STATUS_SUCCESS || url == null || style == null) {
                    StatusRepository(this@FCMService).updateStatus(payload.id, StatusType.FAILED)
                    intent.putExtra(INTENT_SUCCESS, false)
                    LocalBroadcastManager.getInstance(this@FCMService).sendBroadcast(intent)
                    return@launch
                }

                val pathResult = api.download(url, style)
                // A failed download still broadcasts the failure, but leaves the stored status
                // untouched.
                if (pathResult.isFailure) {
                    intent.putExtra(INTENT_SUCCESS, false)
                    LocalBroadcastManager.getInstance(this@FCMService).sendBroadcast(intent)
                    return@launch
                }

                val path = pathResult.getOrThrow()
                // Stores the downloaded path and the current time with the COMPLETED status before
                // any style-specific handling runs.
                StatusRepository(this@FCMService).updateStatus(
                    payload.id,
                    StatusType.COMPLETED,
                    path,
                    Calendar.getInstance().time
                )

                // Only three style values get further handling. Any other style ends after the
                // status update, with no broadcast or notification.
                when {
                    // The animation result reaches the user only through a notification, with no
                    // local broadcast.
                    style == StyleType.ANIMATIONER.value -> {
                        showNotification(
                            context = this@FCMService.applicationContext,
                            style = style,
                            path = path,
                            description = R.string.api_backend_notification_description_photo_animate
                        )
                    }

                    style == StyleType.FACE_SWAP.value -> {
                        // These branches download again and broadcast the path from this second
                        // call. If it fails, no broadcast is sent.
                        val swapResult = api.download(url, style)
                        if (swapResult.isSuccess) {
                            intent.putExtra(INTENT_ITEMS_PATH, swapResult.getOrThrow())
                            intent.putExtra(INTENT_SUCCESS, true)
                            LocalBroadcastManager.getInstance(this@FCMService).sendBroadcast(intent)
                        }
                    }

                    style == StyleType.OBJECT_REMOVER.value -> {
                        val removerResult = api.download(url, style)
                        if (removerResult.isSuccess) {
                            intent.putExtra(INTENT_ITEMS_PATH, removerResult.getOrThrow())
                            intent.putExtra(INTENT_SUCCESS, true)
                            LocalBroadcastManager.getInstance(this@FCMService).sendBroadcast(intent)
                        }
                    }
                }
            }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun showNotification(context: Context, style: String, path: String, @StringRes description: Int) {
        // The path and style ride in the launch intent's extras under
        // KEY_API_BACKEND_DEEPLINK_DATA, so the opened activity can find the result.
        val fileData = ApiBackendDeeplinkData(path = path, style = style)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = manager.createChannel()
        val contentIntent = context.pendingIntent(bundleOf(KEY_API_BACKEND_DEEPLINK_DATA to fileData))

        // Before Oreo the builder takes no channel id, even though createChannel still returns
        // one.
        val builder = if (Platform.isOreoOrAbove()) {
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        // Uses the application's own icon when it supplies one, and otherwise the library's
        // default icon.
        builder.setSmallIcon((application as FCMIconListener).getNotificationIcon() ?: R.drawable.ic_notification)
            .setContentTitle(context.packageManager.getApplicationLabel(applicationInfo))
            .setContentText(getString(description))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)

        val notification = builder.build()

        // Posting always uses the fixed id 981, so a newer result notification replaces the
        // previous one instead of stacking.
        Threads.onMain(context) {
            manager.notify(
                FCM_PHOTO_NOTIFICATION_ID,
                notification
            )
        }
    }

    private fun NotificationManager.createChannel(): String {
        // The id is scoped by package name, so a package "com.app" gives
        // "com.app.CHANNEL_ID_API_BACKEND".
        val channelId = "$packageName$FCM_CHANNEL_ID"
        Platform.ifOreo {
            // The channel is created only when absent. Later calls reuse it, so changes to its
            // name or importance here do not alter an existing channel.
            if (getNotificationChannel(channelId) == null) {
                val name = getString(R.string.api_backend_notification_channel_name)
                val descriptionText = getString(R.string.api_backend_notification_channel_description)

                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, name, importance)
                Platform.ifOreo {
                    mChannel.description = descriptionText
                }
                createNotificationChannel(mChannel)
            }
        }

        return channelId
    }

    fun Context.pendingIntent(bundle: Bundle): PendingIntent {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            putExtras(bundle)
            // CLEAR_TASK drops the app's existing activity stack when the notification is tapped.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A distinct action keeps each notification's PendingIntent separate
            action = System.currentTimeMillis().toString()
        }
        // The request code is always 55. Separation between notifications therefore relies on the
        // per-call action set above.
        return PendingIntent.getActivity(this, 55, launchIntent, PendingIntentFlags.forActivity())
    }

    companion object {
        const val FCM_BACKEND_INTENT = "INTENT_ACTION_FCM"
        /**
         * Compared against the payload's status field, while the identical INTENT_SUCCESS string
         * is used as the broadcast's boolean extra key.
         */
        const val FCM_STATUS_SUCCESS = "success"
        const val INTENT_SUCCESS = "success"
        const val INTENT_ITEMS_PATH = "KEY_DOWNLOADED_ITEMS_PATH"
        const val KEY_API_BACKEND_DEEPLINK_DATA = "KEY_API_BACKEND_DEEPLINK_DATA"
        const val FCM_CHANNEL_ID = ".CHANNEL_ID_API_BACKEND"
        const val FCM_PHOTO_NOTIFICATION_ID = 981
    }
}
