/*
 * Hosts the collage screens in one fragment container. On a fresh launch it shows the home
 * fragment, and showCollage later swaps in a collage fragment for a list of paths. The config keys
 * passed by start travel as an intent extra and are read once, lazily. They then feed the banner
 * setup, the rewarded-ad loading and the keys property.
 */
package lib.module.collagemodule

import base.BaseActivity
import utils.AdsApplication
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.helper.ads.library.core.utils.AdAttacher
import com.helper.ads.library.core.utils.ConfigKeys
import androidx.core.os.BundleCompat
import ui.HomeFragment
import com.zalvono.enhancephotos.photostudio.R
import provider.KeysProvider
import databinding.ActivityBinding

class CollageMainActivity : BaseActivity<ActivityBinding>(
    ActivityBinding::inflate
), KeysProvider {

    /**
     * Parsed on first access only; null when the intent has no extras or no parcel under the key.
     */
    private val keysLazy by lazy {
        val key = ConfigKeys.intentKey()
        intent.extras?.let {
            BundleCompat.getParcelable(it, key, ConfigKeys::class.java)
        }
    }

    fun getConfigKeys(): ConfigKeys? = keysLazy

    fun showCollage(list: List<String>) {
        // The fragment gets a copy of the list plus its count, so three paths give a count of 3.
        val fragment = CollageFragment.newInstance(ArrayList(list), list.size)
        // After state is saved the swap is skipped, not queued, since committing then would throw.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, fragment)
                commit()
            }
        }
    }

    companion object {
        fun start(activity: Activity, keys: ConfigKeys?) {
            val intent = Intent(activity, CollageMainActivity::class.java)
            intent.putExtra(ConfigKeys.intentKey(), keys)
            activity.startActivity(intent)
        }
    }

    override val keys: ConfigKeys?
        get() = getConfigKeys()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bannerContainer = binding.bannerContainer
        AdAttacher.attachAd(this) {
            banner(
                bannerContainer, getConfigKeys()?.bannerEnableKey
            )
        }

        if (application is AdsApplication) {
            // Rewarded loading runs only for an AdsApplication, and the empty callback ignores the
            // result.
            AdAttacher.loadRewarded(this, getConfigKeys()?.rewardedEnableKey) {
            }
        }

        // A recreated activity keeps the screen its fragment manager restored.
        if (savedInstanceState == null && !supportFragmentManager.isStateSaved) {
            val fragment = HomeFragment()
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, fragment)
                commit()
            }
        }
    }
}
