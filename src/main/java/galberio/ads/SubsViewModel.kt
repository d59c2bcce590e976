package galberio.ads

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel object is designed to retain and manage UI-related data in a lifecycle-conscious way.
 * It allows data to survive configuration changes such as screen rotations.
 *
 * @param app the application passed to [AndroidViewModel]
 */
class SubsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * It starts empty, so observers render nothing until the first status is set.
     */
    private val statusLiveData = MutableLiveData<SubsStatus>()

    /**
     * Sets the current status.
     *
     * @param status The new status to be set.
     */
    fun setStatus(status: SubsStatus) {
        // Assigning value must happen on the main thread. Observers see only the latest status.
        statusLiveData.value = status
    }

    /**
     * Returns the live data object that holds the current status.
     */
    fun getStatusLiveData() = statusLiveData
}
