package lib.module.photocore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.MyCreationBinding
import base.BaseActivity
import com.helper.ads.library.core.utils.AdAttacher
import com.helper.ads.library.core.utils.ConfigKeys
import java.io.File
import kotlinx.coroutines.launch
import utils.ImageSaver

/**
 * My Creations: the images saved into one module's folder, newest first. A tap opens the preview;
 * the list reloads when the screen comes back while the refresh flag is set.
 */
class MyCreationActivity : BaseActivity<MyCreationBinding>(MyCreationBinding::inflate) {

    val configKeys: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.intentKey(), ConfigKeys::class.java) }
    }

    @Suppress("DEPRECATION")
    val directoryType: DirectoryType? by lazy { intent.getSerializableExtra(EXTRA_DIRECTORY_TYPE) as? DirectoryType }

    val creationDirectory: File? by lazy { directoryType?.let { ImageSaver.folder(this, it.folderName) } }

    private var creations: List<File> = emptyList()

    fun getCreations(): List<File> = creations

    fun getViewBinding(): MyCreationBinding = binding

    suspend fun loadCreationFiles() {
        creations = creationDirectory?.listFiles { file -> file.isFile }?.sortedByDescending { it.lastModified() }.orEmpty()
        updateCreationList(this)
    }

    fun reload() {
        lifecycleScope.launch { loadCreations(this@MyCreationActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        creationScreenOpen = true
        configKeys?.let { keys -> AdAttacher.attachAd(this) { banner(binding.layoutAds, keys.bannerEnableKey) } }
        binding.imgBack.setOnClickListener { finish() }
        reload()
    }

    override fun onRestart() {
        super.onRestart()
        if (refresh) reload()
    }

    override fun onDestroy() {
        creationScreenOpen = false
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DIRECTORY_TYPE = "EXTRA_KEY_DIRECTORY_TYPE"
        private var creationScreenOpen = false
        private var refresh = true

        /** The module whose saved images are listed, with the folder they are saved in. */
        enum class DirectoryType(@StringRes val folderName: Int) {
            PHOTO_EDITOR(R.string.photo_core_module_photo_editor_module_name),
            COLLAGE(R.string.photo_core_module_collage_module_name),
        }

        fun openCreations(context: Context, keys: ConfigKeys?, directoryType: DirectoryType?) {
            context.startActivity(Intent(context, MyCreationActivity::class.java).apply {
                putExtra(ConfigKeys.intentKey(), keys)
                putExtra(EXTRA_DIRECTORY_TYPE, directoryType)
            })
        }

        fun isCreationScreenOpen(): Boolean = creationScreenOpen

        /** Whether an open My Creations screen reloads its list when it comes back to the front. */
        fun setRefreshFlag(value: Boolean) {
            refresh = value
        }
    }
}
