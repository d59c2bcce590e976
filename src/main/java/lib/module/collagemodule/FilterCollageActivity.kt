/*
 * Loads a collage bitmap from the cache directory and shows it. Below it are two horizontal lists:
 * one of category names, and one of that category's filters, each drawn as a live preview of the
 * whole collage. Picking a category swaps in a fresh FilterAdapter. Tapping a filter stores its
 * color values in the companion fields and re-renders the collage through
 * PhotoCoreHelper.applyFilter. The save button is debounced and waits for an interstitial ad, then
 * captures the on-screen collage, saves it through ImageSaver and opens ShowImageActivity. bmp
 * must be decoded in onCreate before any list binds, because every preview and applyFilter reads
 * it.
 */
package lib.module.collagemodule

import app.picker.FilterAdapter as FilterNameAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.AdAttacher
import com.helper.ads.library.core.utils.showInterstitialAd
import utils.ImageSaver
import utils.SaveResult
import com.helper.ads.library.core.utils.createSpacingDecoration
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import lib.module.photocore.MyCreationActivity
import lib.module.photocore.PhotoCoreHelper
import lib.module.photocore.ShowImageActivity
import app.databinding.FilterItemBinding
import app.databinding.FilterCollageBinding
import lib.module.photocore.R
import model.FilterItem

class FilterCollageActivity :
    BaseActivity<FilterCollageBinding>(FilterCollageBinding::inflate),
    View.OnClickListener {
    /**
     * Starts at zero, so the first tap passes as long as the elapsed-realtime clock already reads
     * more than 1000 ms.
     */
    private var lastClickTime: Long = 0
    fun ignoreRapidClick(): Boolean {
        // Updates lastClickTime only when at least 1000 ms have passed since the last recorded
        // click; a click inside that window leaves the stored time unchanged and is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return true
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }
    // Color values of the most recently bound or selected filter
    companion object {
        /**
         * 1.0 leaves saturation unchanged; the three scales start at zero until a filter row is
         * bound or tapped.
         */
        var saturation: Float = 1.0f
        var redScale: Float = 0.0f
        var greenScale: Float = 0.0f
        var blueScale: Float = 0.0f
    }
    /**
     * Stays null when the intent carries no parcelable under ConfigKeys.intentKey(); then no
     * banner is attached and the interstitial receives a null key.
     */
    private var configKeys: ConfigKeys? = null
     /**
      * Full-size source image that is never modified; every preview and every applied filter
      * starts again from it.
      */
     lateinit var bmp: Bitmap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extrasKey = ConfigKeys.intentKey()
        // BundleCompat gives a type-safe getParcelable that works across API levels.
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, extrasKey, ConfigKeys::class.java) }
        configKeys?.let { keys ->
            AdAttacher.attachAd(this) {
                banner(binding.layoutAds, keys.bannerEnableKey)
            }
        }

        try {
            val path = "${cacheDir.absolutePath}/tempBMP"
            // If decoding fails, assigning the platform-typed result to the non-null bmp throws.
            // That lands in the catch below, so the activity never runs without a source image.
            bmp = (BitmapFactory.decodeFile(path))
            binding.imgCollage.setImageBitmap(bmp)

            binding.listFilterType.addItemDecoration(createSpacingDecoration(resources.getDimension(R.dimen.dp_8)))
        } catch (_: Exception) {
            // Without the collage there is nothing to filter.
            finish()
            return
        }
        binding.imgSave.setOnClickListener(this)
        binding.listFilterType.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)


        // Declared var because the category callback below replaces it with a new adapter on every
        // category choice.
        var listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.firstCategoryFilters())
        binding.listFilterType.adapter = listFilterTypeAdapter

        binding.filterNames.addItemDecoration(
            createSpacingDecoration(resources.getDimension(R.dimen.dp_10))
        )

        binding.filterNames.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each entry's position selects a category. Positions 0 to 15 map to the sixteen
        // PhotoCoreHelper category lists, and any other position falls back to the first.
        val listOfFilters = resources.getStringArray(R.array.photo_core_module_filters)

        // Building a new FilterAdapter per category also resets selectedPosition to -1, so no tick
        // shows until a filter in the new category is tapped.
        val listFilterAdapter = FilterNameAdapter(listOfFilters) { pos, nameAdapter ->
            when (pos) {
                0 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.firstCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                1 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.secondCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                2 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.thirdCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                3 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.fourthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                4 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.fifthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                5 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.sixthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                6 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.seventhCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                7 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.eighthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                8 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.ninthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                9 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.tenthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                10 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.eleventhCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                11 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.twelfthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                12 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.thirteenthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                13 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.fourteenthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                14 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.fifteenthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                15 -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.sixteenthCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }

                else -> {
                    listFilterTypeAdapter = FilterAdapter(PhotoCoreHelper.firstCategoryFilters())
                    binding.listFilterType.adapter = listFilterTypeAdapter
                }
            }
            // Redraws the category row so it reflects the choice just made.
            nameAdapter.notifyDataSetChanged()
            listFilterTypeAdapter.notifyDataSetChanged()
        }
        binding.filterNames.adapter = listFilterAdapter

    }

    override fun onClick(v: View?) {
        // Only the save button is routed here; clicks on any other id fall through and do nothing.
        when (v!!.id) {
            R.id.img_save -> {
                // Drops a second tap within a second, so one save cannot trigger two ads and two
                // saved files.
                if (ignoreRapidClick()) return
                showInterstitialAd(
                    this, configKeys?.interstitialEnableKey,
                    "filter_collage_done"
                ) {
                    MyCreationActivity.setRefreshFlag(false)
                    // Runs only from the ad callback, so saving starts once the interstitial step
                    // has finished.
                    saveAction.run()
                }

            }
        }
    }

    /**
     * Suppression covers the whole-list refresh used after a tap, which moves the tick and redraws
     * every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class FilterAdapter(
        var filters: Array<FilterItem>,
    ) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
        inner class FilterViewHolder(val row: FilterItemBinding) :
            RecyclerView.ViewHolder(row.root) {

            /**
             * Sets a placeholder drawable and then replaces it synchronously with the filtered
             * preview. Binding also writes the row's values into the companion fields, so after
             * scrolling those fields hold the last bound row's values rather than the selected
             * one's.
             */
            fun bind(item: FilterItem, position: Int) {
                row.imgTick.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
                row.thumbnailFilter.setImageResource(R.drawable.photo_core_module_thumb_filter)
                redScale = filters[position].red()
                greenScale = filters[position].green()
                blueScale = filters[position].blue()
                saturation = filters[position].saturation()
                // Each preview is rendered at the source's full size: a 1080×1080 source allocates
                // about 4.7 MB per bound row.
                val filteredImage = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(filteredImage)
                val paint = Paint()
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(saturation)
                val colorScale = ColorMatrix()
                colorScale.setScale(redScale, greenScale, blueScale, 1f)
                // postConcat applies the scale after desaturation. With saturation 0 and scales
                // (1.2, 1, 0.8), a mid-gray pixel of 100 becomes (120, 100, 80), and channels are
                // clamped at 255.
                colorMatrix.postConcat(colorScale)
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                canvas.drawBitmap(bmp, 0f, 0f, paint)
                row.thumbnailFilter.setImageBitmap(filteredImage)

                // Captures position from this bind, which stays correct because the full-list
                // refresh after every tap rebinds each row and reattaches its listener.
                row.cardView.setOnClickListener {
                    selectedPosition = position
                    redScale = filters[position].red()
                    greenScale = filters[position].green()
                    blueScale = filters[position].blue()
                    saturation = filters[position].saturation()

                    // Tied to the activity lifecycle, so the work is cancelled if the screen is
                    // destroyed first. notifyDataSetChanged runs only after applyFilter returns,
                    // so the tick moves once the collage has been updated.
                    lifecycleScope.launch {
                        PhotoCoreHelper.applyFilter(bmp, binding.imgCollage, redScale, greenScale, blueScale, saturation)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * -1 means no filter in this category is selected.
         */
        var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            // Uses the activity's context for inflation; this local binding shadows the activity's
            // own binding inside this method only.
            val binding = FilterItemBinding.inflate(LayoutInflater.from(this@FilterCollageActivity), parent, false)
            return FilterViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            holder.bind(filters[position], position)
        }

        override fun getItemCount(): Int {
            return filters.size
        }
    }
    /**
     * Wrapped in a Runnable so it can be passed as the ad callback. Any result other than Success
     * shows the could-not-save toast and keeps the screen open, so the user can try again.
     */
    private val saveAction = Runnable {
        lifecycleScope.launch {
            val outputBitmap = captureCollage()
            when (val result = ImageSaver.saveBitmap(outputBitmap, this@FilterCollageActivity)) {
                is SaveResult.Success -> {
                    // The saved file's URI is passed as a string together with the ad config, so
                    // the next screen can apply the same ad settings.
                    ShowImageActivity.start(this@FilterCollageActivity, result.uri.toString(), configKeys, MyCreationActivity.Companion.DirectoryType.COLLAGE)
                    finish()
                }
                else -> {
                    Toast.makeText(this@FilterCollageActivity, R.string.photo_core_module_your_image_could_not_saved, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Renders the collage view exactly as it appears on screen, including the applied filter, at
     * the view's pixel size.
     */
    fun captureCollage(): Bitmap {
        val img = findViewById<View>(R.id.img_collage)
        // Clearing the background keeps the view's backdrop out of the saved image; the view stays
        // without it afterwards.
        img.background = null
        // Dropping the old cache forces a fresh snapshot of the view's current state instead of
        // one taken before the last filter.
        img.destroyDrawingCache()
        img.isDrawingCacheEnabled = true

        val cached = img.drawingCache
        // Copies the cached snapshot before the cache is disabled, because disabling it lets the
        // view release that bitmap.
        val collage = Bitmap.createBitmap(cached)
        img.isDrawingCacheEnabled = false

        // Dimensions come from the snapshot copy. ARGB_8888 keeps an alpha channel, so areas the
        // view leaves transparent stay transparent in the output.
        val output = Bitmap.createBitmap(collage.width, collage.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        img.draw(canvas)

        return output
    }
}
