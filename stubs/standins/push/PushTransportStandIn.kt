// Stand-in for Firebase Cloud Messaging's transport and token service (Google's servers and Play
// services): it hands this device a push token, answers FirebaseMessaging.getInstance().getToken()
// with it, and delivers a data push sent to that token to the app's registered messaging service
// in this process. Used by the processing server stand-in, tests and runs; a real build has neither.
package standins.push

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

object PushTransportStandIn {
    private const val TAG = "PushTransportStandIn"
    private const val PREFS = "push_transport_stand_in"
    private const val KEY_TOKEN = "token"
    private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

    /** This device's push token (made once, kept in the app's preferences). */
    @Synchronized
    fun token(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_TOKEN, null)
            ?: "stand-in-${UUID.randomUUID()}".also { prefs.edit().putString(KEY_TOKEN, it).commit() }
    }

    /**
     * Stands in for google-services.json and FirebaseInitProvider: the default FirebaseApp with
     * placeholder options, bound to this application (one bound to an earlier one is deleted first).
     */
    @Synchronized
    fun initializeFirebase(context: Context): FirebaseApp {
        val app = context.applicationContext
        FirebaseApp.getApps(app).filter { it.applicationContext !== app }.forEach { it.delete() }
        FirebaseApp.getApps(app).firstOrNull { it.name == FirebaseApp.DEFAULT_APP_NAME }?.let { return it }
        val options = FirebaseOptions.Builder()
            .setApplicationId("1:000000000000:android:0000000000000000")
            .setProjectId("stand-in")
            .setApiKey("stand-in-api-key")
            .setGcmSenderId("000000000000")
            .build()
        return FirebaseApp.initializeApp(app, options)
    }

    /**
     * Delivers a data push to [token]: when it is this device's, the app's MESSAGING_EVENT service is
     * created and gets the message on the main thread (as Play services would start it). Returns
     * false for an unknown token or when no such service is registered.
     */
    fun send(context: Context, token: String, data: Map<String, String>): Boolean {
        val app = context.applicationContext as Application
        if (token != token(app)) return false
        val query = Intent(MESSAGING_EVENT).setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo?.name ?: return false
        Handler(app.mainLooper).post {
            val service = Class.forName(name).getDeclaredConstructor().newInstance() as FirebaseMessagingService
            // Service.attach(context, thread, className, token, application, activityManager) is what
            // the system calls before onCreate; it is hidden, so it is reached by name.
            Service::class.java.declaredMethods.first { it.name == "attach" && it.parameterTypes.size == 6 }
                .apply { isAccessible = true }
                .invoke(service, app, null, name, null, app, null)
            service.onCreate()
            Log.d(TAG, "push to $name: $data")
            service.onMessageReceived(
                RemoteMessage.Builder("stand-in@fcm.googleapis.com")
                    .setMessageId(UUID.randomUUID().toString())
                    .setData(data)
                    .build()
            )
        }
        return true
    }
}

/** Registered in the manifest's ComponentDiscoveryService: FirebaseMessaging takes its token from here. */
class StandInInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { container -> StandInInstanceId(container.get(Context::class.java)) }
            .build()
    )
}

private class StandInInstanceId(private val context: Context) : FirebaseInstanceIdInternal {
    override fun getId(): String = PushTransportStandIn.token(context).takeLast(12)

    override fun getToken(): String = PushTransportStandIn.token(context)

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    override fun deleteToken(senderId: String, scope: String) = Unit

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) = Unit
}
