package ads.rewarded

import ads.handle.AdHandle
import ads.loader.AdItem
import android.app.Activity
import com.helper.ads.library.core.utils.AdRegistry

/**
 * Ad presenter.
 *
 * @property activity Current activity from app. Pass this activity in Ad format client's [AdItem.show]
 * function which is called under-the-hood here.
 * @property onComplete Run from the shown ad's event callback.
 */
class AdPresenter(
    private val activity: Activity,
    private val onComplete: Runnable?
) {
    /**
     * Shows ad.
     *
     * @param placement Placement id for displaying ad format.
     * @return The ad handle, or null when no ad is registered for the placement.
     */
    fun showAd(placement: String?): AdHandle? {
        // An unregistered placement yields null, so nothing is shown and onComplete never runs.
        val adManager = AdRegistry.instance.getAdItem(placement)
        // No listener is passed, so onComplete runs only through adEventCallback, once per
        // invocation; a null onComplete makes that callback do nothing.
        return adManager?.show(activity, placement, adListener = null, adEventCallback = {
            runCallback()
        })
    }

    private fun runCallback(){
        onComplete?.run()
    }
}
