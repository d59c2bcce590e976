/*
 * Runs the editor screen: the picked photo is decoded into original, a tapped filter makes a
 * full-size filtered copy, and each change redraws the main image from that copy with the current
 * adjustments. Brightness, contrast and saturation live in the companion object, so the adjustment
 * list, the cancel and reset handlers and ApplyAdjustmentsCoroutine all read and write the same
 * three values. Overlays, stickers and text are views stacked in frameLayout, which bitmapForSave
 * draws. The show method keeps at most one tool panel visible.
 */
package lib.module.photoeditor.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdjustItemBinding
import app.databinding.BlendItemBinding
import app.databinding.FilterItemBinding
import app.di.BindingFragment
import app.picker.ColorAdapter
import app.picker.FontAdapter
import app.picker.StickerAssetAdapter
import app.picker.StickerTabAdapter
import com.helper.ads.library.core.utils.ConfigKeys
import effects.Overlay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.photocore.PhotoCoreHelper
import lib.module.photoeditor.R
import model.FilterItem
import photoeditor.ui.PhotoEditorBinding
import provider.KeysProvider
import app.picker.FilterAdapter as TabAdapter

/**
 * The photo editor: the picked photo with its filter and adjustments, light/texture/weather overlays,
 * stickers, text and background colour, one tool panel at a time; Save hands the result to the preview.
 */
class PhotoEditorFragment : BindingFragment<PhotoEditorBinding>(ViewBindingInflater) {
    /**
     * Set only by loadImage, so filter taps and reset must wait until loading has finished or
     * reading it throws.
     */
    private lateinit var original: Bitmap
    private var filtered: Bitmap? = null
    /**
     * Null until loadImage succeeds, so previews bound before that show no image.
     */
    private var thumbnail: Bitmap? = null
    var savedImageUri: Uri? = null
    /**
     * Must be set before filter cancel, reset or any adjustment pass runs, because each of them
     * reads it.
     */
    lateinit var filters: FilterAdapter
    private val adjustAdapter = PhotoEditorAdapter()

    /** The keys the preview gets for its ads. */
    val showImageExtra: ConfigKeys? get() = (activity as? KeysProvider)?.keys

    /**
     * Created as a property so that registerForActivityResult runs while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    val permissionRequester = PermissionRequester()

    /** Asks for a permission; a grant runs the save again. */
    inner class PermissionRequester {
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) SaveRunnable(this@PhotoEditorFragment).run()
            else Toast.makeText(requireContext(), lib.module.photocore.R.string.photo_core_module_no_permission, Toast.LENGTH_SHORT).show()
        }

        fun requestPermission(permission: String) = launcher.launch(permission)
    }

    /** The view's binding; the setters of the texture and weather tabs reach it as [binding]. */
    override val binding: PhotoEditorBinding get() = checkNotNull(super.binding)

    /**
     * May be null where binding would throw; show and the text dialog use it so that they do
     * nothing when there is no view.
     */
    fun bindingOrNull() = super.binding

    /** The photo with the chosen filter, before the adjustments. */
    fun currentBitmap(): Bitmap = filtered ?: original

    /** Decodes the picked photo (at most [MAX_SIZE] pixels a side) and shows it. */
    suspend fun loadImage() {
        val uri = Uri.parse(ArgumentsProvider(this)().getString("uri"))
        val resolver = requireContext().contentResolver
        val photo = withContext(Dispatchers.IO) {
            // The first pass reads only the size, so no pixels are allocated; the real decode
            // opens a fresh stream because the first one has been used up.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Doubles the sample until the longer side fits MAX_SIZE: for 5000×3000, 5000/2 = 2500
            // is still too large but 5000/4 = 1250 fits, so sample is 4. If the size could not be
            // read, sample stays 1.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIZE) sample *= 2
            // A decode failure and a missing stream both end as null and lead to the toast below.
            runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) } }.getOrNull()
        }
        if (photo == null) {
            Toast.makeText(requireContext(), lib.module.photocore.R.string.photo_core_no_valid_photo, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
            return
        }
        original = photo
        // Keeps the aspect ratio at THUMB_SIZE wide: 1600×1200 gives 96 × (96·1200/1600 + 1) =
        // 96×73; the +1 keeps very wide photos at least 1 pixel tall.
        thumbnail = Bitmap.createScaledBitmap(photo, THUMB_SIZE, THUMB_SIZE * photo.height / photo.width.coerceAtLeast(1) + 1, true)
        binding.imgMain.setImageBitmap(photo)
    }

    /** Closes the tool panels (before the frame is drawn for saving). */
    fun closePanels() = show(null)

    /** The photo as edited: the frame with the photo, its overlays, stickers, text and background. */
    fun bitmapForSave(): Bitmap {
        val frame = binding.frameLayout
        // The result has the frame view's pixel size, not the photo's; a frame that has not been
        // laid out has zero width, and createBitmap throws on that.
        return Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it)) }
    }

    /** Shows the first of [overlays] in [target]. */
    fun applyOverlay(target: ImageView, overlays: Array<Overlay>) = target.setImageResource(overlays.first().drawable)

    private fun show(panel: View?) = bindingOrNull()?.run {
        listOf(llEffectType, layoutAdjustments, layoutEffects, borderLayout).forEach { it.isVisible = it == panel }
    }

    /** The pass in flight; a newer one replaces it, so a stale pass never draws over a newer edit. */
    private var adjusting: Job? = null

    private fun adjust() {
        adjusting?.cancel()
        // Cancelling first means only the latest pass can set the image, since a cancelled
        // withContext returns no result. The job is tied to the view lifecycle and stops when the
        // view is destroyed.
        adjusting = viewLifecycleOwner.lifecycleScope.launch {
            // Each pass starts from currentBitmap, so adjustments apply to the filtered photo and
            // never stack on an earlier adjusted result.
            ApplyAdjustmentsCoroutine(this@PhotoEditorFragment, binding.imgMain, filters).run(this)
        }
    }

    override fun createBinding() = binding.apply {
        // The companion keeps these values across fragment instances, so each new view starts them
        // again at 1.
        brightness = 1f; contrast = 1f; saturation = 1f
        listOf(filterNames, listFiltersType, listAdjust, listBlendType, listBlend, listOptions, listBorder)
            .forEach { it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) }
        val filterTabs = TabAdapter(resources.getStringArray(R.array.photo_editor_module_filter_tabs), TabSelector(this@PhotoEditorFragment))
        filterNames.adapter = filterTabs
        listAdjust.adapter = adjustAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Selecting tab 0 waits until AdapterRefreshCoroutine.run has returned.
            AdapterRefreshCoroutine(this@PhotoEditorFragment, adjustAdapter).run(this)
            TabSelector(this@PhotoEditorFragment)(0, filterTabs)
        }

        llFilter.setOnClickListener { show(llEffectType) }
        filterConfirm.setOnClickListener { show(null) }
        // Drops only the filter; the adjustment values stay as they are and are redrawn over
        // original.
        filterCancel.setOnClickListener { filtered = null; filters.selected = 0; adjust(); show(null) }

        llAdjust.setOnClickListener { show(layoutAdjustments) }
        seekbarAdjust1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 100 is neutral: 150 gives 1.5 for the selected tool. fromUser is not
                // checked, so a progress change made in code also writes the value and starts a
                // pass.
                adjustAdapter.value = progress / 100f
                adjust()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        adjustConfirm.setOnClickListener { show(null) }
        // Setting progress to 100 can fire the listener, which writes 1 again and starts a pass;
        // the adjust call after it replaces that pass.
        adjustCancel.setOnClickListener { brightness = 1f; contrast = 1f; saturation = 1f; seekbarAdjust1.progress = 100; adjust(); show(null) }

        llLight.setOnClickListener { showOverlays(R.array.photo_editor_module_light_tabs, FilterSelector(this, this@PhotoEditorFragment), listBlend) }
        llTexture.setOnClickListener { showOverlays(R.array.photo_editor_module_texture_tabs, CategoryAdapterSetter(this, this@PhotoEditorFragment), listOptions) }
        llWeather.setOnClickListener { showOverlays(R.array.photo_editor_module_weather_tabs, WeatherAdapterSetter(this, this@PhotoEditorFragment), listOptions) }
        effectConfirm.setOnClickListener { show(null) }
        effectCancel.setOnClickListener { listOf(overlayLight, overlayTexture, overlayWeather).forEach { it.setImageDrawable(null) }; show(null) }

        llBorder.setOnClickListener {
            // A new colour adapter is made on each open; a null colour is ignored.
            listBorder.adapter = ColorAdapter(requireContext()) { it?.let(BackgroundColorSetter(this)) }
            show(borderLayout)
        }
        llSticker.setOnClickListener { openStickers() }
        llText.setOnClickListener { openText() }
        imgReset.setOnClickListener { reset() }
        imgSave.setOnClickListener { SaveRunnable(this@PhotoEditorFragment).run() }
    }

    /**
     * Shows only the given item list, fills the tab strip, and calls onTab for tab 0 so the first
     * tab's items are in place when the panel opens.
     */
    private fun PhotoEditorBinding.showOverlays(tabNames: Int, onTab: (Int, TabAdapter) -> Unit, items: RecyclerView) {
        listBlend.isVisible = items == listBlend
        listOptions.isVisible = items == listOptions
        val tabs = TabAdapter(resources.getStringArray(tabNames), onTab)
        listBlendType.adapter = tabs
        onTab(0, tabs)
        show(layoutEffects)
    }

    private fun reset() = binding.run {
        filtered = null
        filters.selected = 0
        brightness = 1f; contrast = 1f; saturation = 1f
        seekbarAdjust1.progress = 100
        // The cancel comes after the progress change because that change can start a pass through
        // the seek bar listener. Cancelling here stops that pass and any older one before original
        // is shown.
        adjusting?.cancel()
        imgMain.setImageBitmap(original)
        listOf(overlayLight, overlayTexture, overlayWeather).forEach { it.setImageDrawable(null) }
        // Removes every child after the first FRAME_VIEWS, meaning the stickers and text; with
        // none added the count is 0 and nothing is removed.
        frameLayout.removeViews(FRAME_VIEWS, frameLayout.childCount - FRAME_VIEWS)
        frameLayout.setBackgroundColor(Color.TRANSPARENT)
        show(null)
    }

    private fun openStickers() {
        val context = requireContext()
        // The holders let StickerAdapterSetter reach the adapter, grid and dialog even though the
        // dialog is only assigned after the setter is built.
        val adapter = Ref.ObjectRef<StickerAssetAdapter?>()
        val recycler = Ref.ObjectRef<RecyclerView?>().apply { element = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 4) } }
        val dialog = Ref.ObjectRef<Dialog?>()
        val onTab = StickerAdapterSetter(adapter, this, recycler, dialog)
        val tabs = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = StickerTabAdapter(onTab)
        }
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(tabs); addView(recycler.element) }
        dialog.element = Dialog(context).apply { setContentView(content); show() }
        onTab(0)
    }

    private fun openText() {
        val context = requireContext()
        val edit = EditText(context).apply { setHint(R.string.photo_editor_module_text_hint); setTextColor(Color.WHITE) }
        val list = { adapter: RecyclerView.Adapter<*> ->
            RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false); this.adapter = adapter }
        }
        val fonts = FontAdapter(context, TypefaceSetter(edit, this))
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(list(ColorAdapter(context) { it?.let(TextColorSetter(edit)) }))
            addView(list(fonts))
        }
        // The default font is applied before the dialog opens, so the text uses it even if no font
        // is tapped.
        TypefaceSetter(edit, this)(fonts.getDefaultFont())
        AlertDialog.Builder(context).setView(content)
            .setNegativeButton(R.string.photo_editor_module_cancel, DismissClickListener())
            .setPositiveButton(R.string.photo_editor_module_done) { _, _ ->
                if (edit.text.isNotBlank()) bindingOrNull()?.frameLayout?.addView(TextView(context).apply {
                    text = edit.text
                    textSize = 28f
                    setTextColor(edit.currentTextColor)
                    typeface = edit.typeface
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            }
            .show()
    }

    /** The adjustment tools (brightness, contrast, saturation); the seek bar sets the chosen one's [value]. */
    inner class PhotoEditorAdapter : RecyclerView.Adapter<PhotoEditorAdapter.Holder>() {
        var selected = 0
        private val names = intArrayOf(R.string.photo_editor_module_brightness, R.string.photo_editor_module_contrast, R.string.photo_editor_module_saturation)

        /**
         * Reads and writes the companion value of the selected tool: 0 is brightness, 1 is
         * contrast, and any other index is saturation.
         */
        var value: Float
            get() = when (selected) { 0 -> brightness; 1 -> contrast; else -> saturation }
            set(v) = when (selected) { 0 -> brightness = v; 1 -> contrast = v; else -> saturation = v }

        inner class Holder(val row: AdjustItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AdjustItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.row.textAdjust.setText(names[position])
            holder.row.imgAdjust.setImageBitmap(thumbnail)
            holder.row.layout.alpha = if (position == selected) 1f else 0.5f
            holder.row.layout.setOnClickListener {
                selected = position
                // When the progress changes it fires the listener, which writes the value back
                // rounded down: contrast 1.234 becomes progress 123 and then 1.23, and a pass
                // starts.
                binding.seekbarAdjust1.progress = (value * 100).toInt()
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = names.size
    }

    /** The filters of one tab, each shown on a thumbnail of the photo; a tap applies it. */
    inner class FilterAdapter(private val items: Array<FilterItem>) : RecyclerView.Adapter<FilterAdapter.Holder>() {
        var selected = 0

        inner class Holder(val row: FilterItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Each bind filters the thumbnail again on the main thread, which is cheap because the
             * thumbnail is only THUMB_SIZE wide.
             */
            holder.row.thumbnailFilter.setImageBitmap(thumbnail?.let { PhotoCoreHelper.filtered(it, items[position]) })
            holder.row.imgTick.isVisible = position == selected
            holder.row.cardView.setOnClickListener {
                selected = position
                // The full-size filter is computed right away on the tap. The tick moves once the
                // adjustment pass calls notifyDataSetChanged on filters, provided this adapter is
                // filters.
                filtered = PhotoCoreHelper.filtered(original, items[position])
                adjust()
            }
        }

        override fun getItemCount() = items.size
    }

    /** Overlays as thumbnails; a tap shows the overlay in [target]. */
    open inner class EffectAdapter(private val overlays: Array<Overlay>, private val target: ImageView) :
        RecyclerView.Adapter<EffectAdapter.Holder>() {
        /**
         * Starts at 0, so the first overlay is ticked before anything has been tapped.
         */
        private var selected = 0

        inner class Holder(val row: BlendItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BlendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.row.thumbnailBlend.setImageResource(overlays[position].drawable)
            holder.row.imgTick.isVisible = position == selected
            holder.row.cardView.setOnClickListener {
                selected = position
                target.setImageResource(overlays[position].drawable)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = overlays.size
    }

    inner class OptionAdapter(overlays: Array<Overlay>, target: ImageView) : EffectAdapter(overlays, target)

    companion object {
        private const val MAX_SIZE = 1600
        private const val THUMB_SIZE = 96
        /** img_main and the three overlays; stickers and text come after them. */
        private const val FRAME_VIEWS = 4
        /**
         * 1 means no change for each of these; contrast 1 gives an offset of 0.
         */
        var brightness = 1f
        var contrast = 1f
        var saturation = 1f
    }
}
