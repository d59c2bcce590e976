/*
 * Shows one saved image at screen width and offers sharing to specific apps, a general share
 * chooser, and saving to the device. start() packs the image URI string, optional ad config keys
 * and an optional directory type into the intent, and onCreate reads them back, attaches a banner
 * only when config keys arrived, and wires the buttons. Each share or save first goes through a
 * rewarded ad from AdsApplication, with a placement ID built from the directory type, and runs
 * directly when the application is not an AdsApplication. Saving runs as a coroutine and may
 * detour through the storage permission prompt before the creations screen opens.
 */
package lib.module.photocore

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.AdAttacher
import androidx.core.os.BundleCompat
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import lib.module.photocore.MyCreationActivity.Companion.DirectoryType
import app.databinding.ShowImageBinding
import utils.AdsApplication
import utils.ImageSaver
import utils.SaveResult

class ShowImageActivity : BaseActivity<ShowImageBinding>(ShowImageBinding::inflate) {
    private lateinit var imgFull: ImageView
    private lateinit var imageFile: File

    /**
     * Read once on first use; on API 33 and up the typed getSerializableExtra is used, and on
     * older versions a safe cast yields null when the extra is absent or of another type.
     */
    private val directoryType: DirectoryType? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_KEY_DIRECTORY_TYPE, DirectoryType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_KEY_DIRECTORY_TYPE) as? DirectoryType
        }
    }

    private val savedImageUriExtra: String? by lazy {
        intent.getStringExtra(KEY_EXTRA_SAVED_IMAGE_URI_STR)
    }

    private var maxImageHeight: Int = 0
    private var density: Float = 0.toFloat()
    private var screenWidth: Int = 0

    private lateinit var displayMetrics: DisplayMetrics
    private var lastClickTime: Long = 0
    private var configKeys: ConfigKeys? = null

    /**
     * Makes the screen fullscreen and drops the title bar.
     */
    override fun configureWindow() {
        super.configureWindow()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun throttleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
    }

    private fun resolveDirectoryType(): DirectoryType? = directoryType

    private fun getSavedImageUri(): String? = savedImageUriExtra

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Shared by both save paths and the permission callback so the save always runs the same way;
     * lifecycleScope cancels the save if the activity is destroyed.
     */
    private val saveAction = Runnable {
        lifecycleScope.launch {
            saveImage()
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; a granted permission reruns the save that asked for it.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            saveAction.run()
        } else {
            Toast.makeText(this@ShowImageActivity, R.string.photo_core_module_no_permission, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Whether the creations screen is open decides between the default back handling and a plain
     * finish.
     */
    override fun onBackPressed() {
        if (MyCreationActivity.isCreationScreenOpen()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ads are attached only when config keys were passed in
        val configKeys = ConfigKeys.intentKey().let { key ->
            intent.extras?.let { BundleCompat.getParcelable(it, key, ConfigKeys::class.java) }
        }
        this.configKeys = configKeys
        if (configKeys != null) {
            AdAttacher.attachAd(this) {
                banner(binding.layoutAds, configKeys.bannerEnableKey)
            }
        }

        // The saved-image extra must be present; a missing one throws here before any view is set
        // up.
        imageFile = File(getSavedImageUri()!!)

        imgFull = findViewById(R.id.img_show)

        displayMetrics = resources.displayMetrics
        density = resources.displayMetrics.density
        screenWidth = displayMetrics.widthPixels
        maxImageHeight = (displayMetrics.heightPixels - 150 * density).toInt()

        // The image spans the full screen width with height following its content, centred in the
        // parent.
        val layoutParams = RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        imgFull.layoutParams = layoutParams
        imgFull.setImageURI(Uri.parse(getSavedImageUri()))

        binding.whatsappShare.setOnClickListener {
            throttleClick()
            shareToPackageAfterReward("com.whatsapp", "Whatsapp")
        }


        binding.instagramShare.setOnClickListener {
            throttleClick()
            shareToPackageAfterReward("com.instagram.android", "Instagram")
        }

        binding.facebookShare.setOnClickListener {
            throttleClick()

            shareToPackageAfterReward("com.facebook.katana", "Facebook")
        }

        binding.shareMore.setOnClickListener {
            throttleClick()
            val application = application as? AdsApplication

            if (application != null) {
                // The template turns a null directory type into the text null, so a constant named
                // X gives x_share_rewarded and no type gives null_share_rewarded.
                val placementId =
                    "${resolveDirectoryType()?.name?.lowercase(Locale.ROOT)}_share_rewarded"
                // The share chooser opens only from the reward callback; without AdsApplication it
                // opens at once.
                application.showRewardedAd(this@ShowImageActivity, null, placementId) {
                    shareImageChooser()
                }
            } else {
                shareImageChooser()
            }

        }

        binding.messangerShare.setOnClickListener {
            throttleClick()
            shareToPackageAfterReward("com.facebook.orca", "Facebook Messanger")

        }

        // The save button is shown only when the creations screen is not already open.
        if (MyCreationActivity.isCreationScreenOpen()) {
            binding.imgFolder.visibility = View.GONE
        } else {
            binding.imgFolder.visibility = View.VISIBLE
        }

        binding.imgFolder.setOnClickListener {
            throttleClick()
            val application = application as? AdsApplication

            if (application != null) {
                val placementId =
                    "${resolveDirectoryType()?.name?.lowercase(Locale.ROOT)}_save_rewarded"
                application.showRewardedAd(this@ShowImageActivity, null, placementId) {
                    saveAction.run()
                }
            } else {
                saveAction.run()
            }
        }
    }

    /**
     * Asks the package manager for the package info; NameNotFoundException means not installed and
     * gives false, while the API 33 path needs the flags wrapped in PackageInfoFlags.
     */
    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Builds a send intent for the saved image with read permission granted to the receiver.
     */
    private fun shareToPackage(packagename: String, name: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val authority = "$packageName.provider"
        println("authority:$authority")



        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(getSavedImageUri()!!))

        share.type = "image/*"
        // setPackage limits the chooser to the named app; when it is missing the user only gets a
        // toast naming it.
        if (isPackageInstalled(packagename, this)) {
            share.setPackage(packagename)
            startActivity(Intent.createChooser(share, "Share Image"))
        } else {
            Toast.makeText(applicationContext, "Please Install $name", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Wraps shareToPackage in the rewarded-ad step, with the share placement ID derived from the
     * directory type.
     */
    private fun shareToPackageAfterReward(packagename: String, name: String) {
        val application = application as? AdsApplication
        if (application != null) {
            val placementId =
                "${resolveDirectoryType()?.name?.lowercase(Locale.ROOT)}_share_rewarded"

            application.showRewardedAd(this@ShowImageActivity, null, placementId) {
                shareToPackage(packagename,name)
            }
        } else {
            shareToPackage(packagename,name)
        }
    }

    /**
     * Any exception from building or launching the chooser is swallowed, and a null URI does
     * nothing.
     */
    private fun shareImageChooser() {
        try {
            val uri = getSavedImageUri()
            if (uri != null) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share Image"))
            }
        } catch (_: Exception) {

        }
    }


    /**
     * ImageSaver.save receives the parsed URI, this activity and the module name resource; a null
     * URI skips the call and reaches the null branch.
     */
    private suspend fun saveImage() {
        when (getSavedImageUri()?.let { Uri.parse(it) }?.let { uri ->
            ImageSaver.save(
                uri,
                this@ShowImageActivity,
                R.string.photo_core_module_collage_module_name, null
            )
        }) {
            is SaveResult.Failure -> {
                Toast.makeText(this, R.string.photo_core_module_your_image_could_not_saved, Toast.LENGTH_SHORT).show()
            }

            SaveResult.PermissionRequired -> {
                // The permission result reruns saveAction, so a grant calls this method again.
                requestStoragePermission()
            }

            is SaveResult.Success -> {
                // The creations screen receives the same config keys and directory type, and this
                // screen then closes.
                MyCreationActivity.openCreations(this, configKeys, resolveDirectoryType())
                finish()
            }

            null -> {
                Toast.makeText(this, R.string.photo_core_no_valid_photo, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Private so only start() writes these extras and onCreate reads them.
         */
        private const val EXTRA_KEY_DIRECTORY_TYPE = "EXTRA_KEY_DIRECTORY_TYPE"
        private const val KEY_EXTRA_SAVED_IMAGE_URI_STR = "KEY_EXTRA_SAVED_IMAGE_URI_STR"

        /**
         * Either or both of configKeys and directoryType may be null; the image URI string is
         * required because onCreate dereferences it.
         */
        fun start(
            activity: Activity,
            savedImgUri: String,
            configKeys: ConfigKeys?,
            directoryType: DirectoryType?
        ) {
            activity.startActivity(Intent(activity, ShowImageActivity::class.java).apply {
                putExtra(ConfigKeys.intentKey(), configKeys)
                putExtra(EXTRA_KEY_DIRECTORY_TYPE, directoryType)
                putExtra(KEY_EXTRA_SAVED_IMAGE_URI_STR, savedImgUri)
            })
        }
    }
}
