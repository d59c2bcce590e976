// Stand-in for the maker's HD camera module (com.adshelper.module.hdcamerapro), which cannot be had:
// it takes the photo through the system camera intent and returns its uri as the "result_uri" extra.
package com.adshelper.module.hdcamerapro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import utils.ImageSaver
import com.helper.ads.library.core.utils.ConfigKeys
import java.io.File

class HDCameraMainActivity : ComponentActivity() {
    private lateinit var photo: Uri

    private val capture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) setResult(RESULT_OK, Intent().putExtra("result_uri", photo.toString())) else setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = File(File(cacheDir, "camera").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        photo = ImageSaver.shareUri(this, file)
        capture.launch(photo)
    }

    companion object {
        fun createIntent(context: Context, keys: ConfigKeys): Intent =
            Intent(context, HDCameraMainActivity::class.java).putExtra(ConfigKeys.intentKey(), keys)
    }
}
