/*
 * Rebuilds the sticker grid for a chosen category index and stores the new adapter in the shared
 * adapterRef. The adapter is attached to the RecyclerView held in recyclerRef and then refreshed.
 * The Ref holders share one adapter, list and dialog with the code that owns them. Tapping a
 * sticker puts its drawable in a new StickerImageView, adds it to frameLayout when the binding
 * exists, and dismisses the dialog.
 */
package lib.module.photoeditor.fragments

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import app.picker.StickerAssetAdapter
import kotlin.jvm.internal.Ref
import lib.module.photocore.stickerview.StickerImageView

class StickerAdapterSetter(
    private val adapterRef: Ref.ObjectRef<StickerAssetAdapter?>,
    private val fragment: PhotoEditorFragment,
    private val recyclerRef: Ref.ObjectRef<RecyclerView?>,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adapterRef.element =
            StickerAssetAdapter(
                context = this@StickerAdapterSetter.fragment.requireContext(),
                categoryIndex = index,
                onStickerClickCallback = {
                    val sticker = StickerImageView(this@StickerAdapterSetter.fragment.requireContext())
                    sticker.setImageDrawable(it)
                    this@StickerAdapterSetter.fragment.bindingOrNull()?.frameLayout?.addView(sticker)
                    this@StickerAdapterSetter.dialogRef.element!!.dismiss()
                },
            )
        // recyclerRef and dialogRef must be set before invoke and before any sticker tap, or the
        // !! throws.
        recyclerRef.element!!.adapter = adapterRef.element
        adapterRef.element!!.notifyDataSetChanged()
    }
}
