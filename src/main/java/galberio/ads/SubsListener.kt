package galberio.ads

/** The subscription dialog's buttons: Watch, Retry (reload the ad) and Close. */
interface SubsListener {
    fun onWatch()
    fun onRetry()
    fun onClose()
}
