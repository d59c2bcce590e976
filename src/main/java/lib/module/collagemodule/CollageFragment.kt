package lib.module.collagemodule

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.BindingFragment
import app.picker.FrameAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.helper.ads.library.core.utils.ConfigKeys
import com.zalvono.enhancephotos.photostudio.R
import databinding.CollageBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.photocore.model.TemplateItem
import provider.KeysProvider

/**
 * Lays the picked photos into the chosen template (photo i in cell i); Next draws the collage into
 * the cache file FilterCollageActivity reads and opens that screen with the module's keys.
 */
class CollageFragment : BindingFragment<CollageBinding>(CollageBinding::inflate) {

    private val templates by lazy { templates(args?.getInt(ARG_COUNT) ?: 1) }
    private val paths by lazy { args?.getStringArrayList(ARG_PATHS).orEmpty() }

    override fun createBinding() = binding?.apply {
        repeat(paths.size) { collageView.addView(ImageView(requireContext()).apply { scaleType = ImageView.ScaleType.CENTER_CROP }) }
        // each whole photo (decoded no smaller than the collage where it is larger) is cropped by its view to the centre of its cell in every frame
        collageView.doOnLayout { collage ->
            paths.forEachIndexed { i, path ->
                Glide.with(collage).load(Uri.parse(path)).override(collage.width, collage.height).downsample(DownsampleStrategy.AT_LEAST)
                    .dontTransform().into(collageView.getChildAt(i) as ImageView)
            }
        }
        listTemplates.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        listTemplates.adapter = FrameAdapter(templates, ::select)
        select(templates.first())
        btnNext.setOnClickListener { openFilters() }
    }

    private fun select(template: TemplateItem) {
        templates.forEach { it.isSelected = it === template }
        binding?.collageView?.cells = template.cells
        binding?.listTemplates?.adapter?.notifyDataSetChanged()
    }

    private fun openFilters() {
        val collage = binding?.collageView ?: return
        val bitmap = Bitmap.createBitmap(collage.width, collage.height, Bitmap.Config.ARGB_8888)
        collage.draw(Canvas(bitmap))
        val file = File(requireContext().cacheDir, "tempBMP")
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            startActivity(Intent(requireContext(), FilterCollageActivity::class.java)
                .putExtra(ConfigKeys.intentKey(), (activity as? KeysProvider)?.keys))
        }
    }

    companion object {
        private const val ARG_PATHS = "paths"
        private const val ARG_COUNT = "count"

        fun newInstance(paths: ArrayList<String>, count: Int) =
            CollageFragment().apply { arguments = bundleOf(ARG_PATHS to paths, ARG_COUNT to count) }

        /** For [count] photos: side by side, and for more than one also one above the other, and for four a 2 × 2 grid. */
        fun templates(count: Int): ArrayList<TemplateItem> {
            val n = count.toFloat()
            return arrayListOf(TemplateItem(R.drawable.collage_module_template_columns, List(count) { RectF(it / n, 0f, (it + 1) / n, 1f) })).apply {
                if (count > 1) add(TemplateItem(R.drawable.collage_module_template_rows, List(count) { RectF(0f, it / n, 1f, (it + 1) / n) }))
                if (count == 4) add(TemplateItem(R.drawable.collage_module_template_grid, List(4) {
                    RectF(it % 2 / 2f, it / 2 / 2f, (it % 2 + 1) / 2f, (it / 2 + 1) / 2f)
                }))
            }
        }
    }
}
