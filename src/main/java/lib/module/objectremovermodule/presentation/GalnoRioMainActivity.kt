/*
 * Hosts the object remover screens and shows ads on them. start puts the ConfigKeys into the
 * launch Intent, and the activity reads them back lazily under the same intent key. onCreate uses
 * the banner and rewarded enable keys from them, and the selection fragment reads configKeys for
 * its interstitial key.
 */
package lib.module.objectremovermodule.presentation

import ad.loader.RewardedAd
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.helper.ads.library.core.utils.AdAttacher
import com.helper.ads.library.core.utils.ConfigKeys
import base.BaseActivity
import androidx.core.os.BundleCompat
import lib.module.objectremovermodule.databinding.ObjectRemoverModuleActivityMainBinding
import ads.rewarded.AdPresenter

class GalnoRioMainActivity : BaseActivity<ObjectRemoverModuleActivityMainBinding>(
    ObjectRemoverModuleActivityMainBinding::inflate
) {
    /**
     * Resolved on first access, after the intent exists; it is null when the intent has no extras
     * or no ConfigKeys under the key.
     */
    private val configKeysLazy: Lazy<ConfigKeys?> = lazy {
        val key = ConfigKeys.CREATOR.intentKey()
        intent.extras?.let { BundleCompat.getParcelable(it, key, ConfigKeys::class.java) }
    }

    val configKeys: ConfigKeys? by configKeysLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdAttacher.attachAd(this) {
            banner(binding.layoutAds, configKeys?.bannerEnableKey)
        }

        // The rewarded ad is shown only when showAd returns a RewardedAd; any other result,
        // including null, is ignored.
        val ad = AdPresenter(this, ::onRewardDismissed).showAd(configKeys?.rewardedEnableKey)
        (ad as? RewardedAd)?.show(this)
    }

    companion object {
        fun start(activity: Activity, keys: ConfigKeys?) {
            val intent = Intent(activity, GalnoRioMainActivity::class.java)
            intent.putExtra(ConfigKeys.CREATOR.intentKey(), keys)
            activity.startActivity(intent)
        }

        private fun onRewardDismissed() {}
    }
}
