package access

import android.content.Context
import com.example.apibackend.common.ApiBackendRemoteKeys
import model.ResponseStatus
import repository.StatusRepository
import utils.RemoteConfig
import java.util.Calendar

enum class FeatureAccessResult { PurchaseRequired, RewardedAvailable, Unavailable }

/**
 * The photo-animate limits, read from the status store with the remote values that [keys] name:
 * [Unavailable] while as many requests run as [ApiBackendRemoteKeys.stopDelayKey] allows,
 * [PurchaseRequired] when the daily limit is on ([ApiBackendRemoteKeys.skipEnabledKey]) and today's
 * requests reach [ApiBackendRemoteKeys.skipDelayKey], else [RewardedAvailable] (also with no keys).
 */
class FeatureAccessChecker(private val context: Context) {

    suspend fun check(keys: ApiBackendRemoteKeys?): FeatureAccessResult {
        if (keys == null) return FeatureAccessResult.RewardedAvailable
        val records = StatusRepository(context).getRequests()
        val now = System.currentTimeMillis()
        val running = records.count { ResponseStatus.of(it, now) == ResponseStatus.IN_PROGRESS }
        if (running >= RemoteConfig.getLong(keys.stopDelayKey)) return FeatureAccessResult.Unavailable
        val today = records.count { sameDay(it.date, now) }
        if (RemoteConfig.getBoolean(keys.skipEnabledKey) && today >= RemoteConfig.getLong(keys.skipDelayKey)) {
            return FeatureAccessResult.PurchaseRequired
        }
        return FeatureAccessResult.RewardedAvailable
    }

    private fun sameDay(a: Long, b: Long): Boolean {
        val x = Calendar.getInstance().apply { timeInMillis = a }
        val y = Calendar.getInstance().apply { timeInMillis = b }
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR)
    }
}
