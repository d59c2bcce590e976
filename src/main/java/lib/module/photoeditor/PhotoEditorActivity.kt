package lib.module.photoeditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.AdAttacher
import androidx.core.os.BundleCompat
import lib.module.photoeditor.databinding.PhotoEditorModuleActivityPhotoEditorBinding
import provider.KeysProvider

class PhotoEditorActivity : BaseActivity<PhotoEditorModuleActivityPhotoEditorBinding>(PhotoEditorModuleActivityPhotoEditorBinding::inflate),KeysProvider {

    override var keys: ConfigKeys? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras, keys stays null and attach receives a null enable key.
        keys = intent.extras?.let {
            BundleCompat.getParcelable<ConfigKeys>(
                it, ConfigKeys.intentKey(), ConfigKeys::class.java)
        }

        // Show the native ad in the container when the binding has one
        binding?.container?.let { container ->
            AdAttacher.attachAd(this) {
                attach(container, keys?.nativeEnableKey)
            }
        }

    }

    companion object {
        /**
         * Opens the editor from any activity, carrying keys in the intent.
         */
        fun start(activity: Activity, keys: ConfigKeys?) {
            val intent = Intent(activity, PhotoEditorActivity::class.java)
            // Stored under ConfigKeys.intentKey(), the extra name onCreate reads back, so keys survive
            // the trip; a null keys is allowed.
            intent.putExtra(ConfigKeys.intentKey(), keys)
            activity.startActivity(intent)
        }
    }

}
