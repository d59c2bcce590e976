package deeplink

import android.app.Activity
import androidx.core.os.BundleCompat
import com.example.apibackend.data.ApiBackendDeeplinkData
import com.example.apibackend.service.FCMService

/** The notification tap's data in [activity]'s intent, if any. */
fun readDeeplinkData(activity: Activity): ApiBackendDeeplinkData? =
    activity.intent.extras?.let {
        BundleCompat.getParcelable(it, FCMService.KEY_API_BACKEND_DEEPLINK_DATA, ApiBackendDeeplinkData::class.java)
    }
