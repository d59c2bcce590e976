/*
 * Starts the photo-animate flow: createIntent puts the ad and daily-limit keys in the intent, the
 * configKeys and remoteKeys getters read them back from that intent on each access, and both
 * buttons pass them on to PhotoAnimateOperationActivity, with the picked photo's URI string or
 * with "queue".
 */
package com.example.photoanimatemodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import base.BaseActivity
import com.example.apibackend.common.ApiBackendRemoteKeys
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleActivityPhotoAnimateMainBinding
import com.example.photoanimatemodule.presentation.PhotoAnimateOperationActivity
import com.helper.ads.library.core.utils.ConfigKeys

/** The module's start: pick a photo to animate, or open the queue of sent requests. */
class PhotoAnimateMainActivity :
    BaseActivity<PhotoAnimateModuleActivityPhotoAnimateMainBinding>(PhotoAnimateModuleActivityPhotoAnimateMainBinding::inflate),
    PhotoAnimateHost {

    /**
     * Null when the activity was started without extras or without this key.
     */
    override val configKeys: ConfigKeys?
        get() = intent.extras?.let { BundleCompat.getParcelable(it, KEY_CONFIG, ConfigKeys::class.java) }

    override val remoteKeys: ApiBackendRemoteKeys?
        get() = intent.extras?.let { BundleCompat.getParcelable(it, KEY_REMOTE, ApiBackendRemoteKeys::class.java) }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires; a
     * cancelled pick yields a null uri and nothing opens.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { PhotoAnimateOperationActivity.launchWithUri(this, configKeys, remoteKeys, it.toString()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnPickPhoto.setOnClickListener { pickPhoto.launch("image/*") }
        // any "direct" value other than a status opens the queue group itself
        binding.btnQueue.setOnClickListener { PhotoAnimateOperationActivity.launch(this, configKeys, remoteKeys, "queue") }
    }

    companion object {
        // the keys PhotoAnimateOperationActivity reads its extras under
        private const val KEY_CONFIG = "configKeys"
        private const val KEY_REMOTE = "remoteKeys"

        /**
         * A null key set is still put, and reads back as null through the getters.
         */
        fun createIntent(activity: Activity, configKeys: ConfigKeys?, remoteKeys: ApiBackendRemoteKeys?): Intent =
            Intent(activity, PhotoAnimateMainActivity::class.java)
                .putExtra(KEY_CONFIG, configKeys)
                .putExtra(KEY_REMOTE, remoteKeys)
    }
}
