package editor

import android.graphics.Bitmap
import image.ImageSource
import model.BitmapHolder

/** The edit history of one photo: every edit is a snapshot; undo and redo move through them. */
class ObjectRemoverEditorState(initialBitmap: Bitmap, initialSource: ImageSource) {
    private val snapshots = mutableListOf(BitmapHolder(initialBitmap, initialSource))
    private var index = 0

    fun current(): BitmapHolder? = snapshots.getOrNull(index)

    fun canUndo() = index > 0

    fun canRedo() = index < snapshots.lastIndex

    /** Adds a snapshot after the current one; the snapshots that redo could reach are dropped. */
    fun push(bitmap: Bitmap, source: ImageSource?) {
        while (snapshots.lastIndex > index) snapshots.removeAt(snapshots.lastIndex)
        snapshots.add(BitmapHolder(bitmap, source))
        index = snapshots.lastIndex
    }

    /** Adds a result made from the current image (it has no photo data of its own). */
    fun pushResult(bitmap: Bitmap) = push(bitmap, null)

    /** Steps back and hands over the snapshot now current, or null when there is nothing to undo. */
    fun undo(callback: (BitmapHolder?) -> Unit) = callback(if (canUndo()) snapshots[--index] else null)

    fun redo(): BitmapHolder? = if (canRedo()) snapshots[++index] else null
}
