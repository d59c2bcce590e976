package lib.module.photocore.cropview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The editor's crop view; the crop tool is not part of the editor yet, so it only shows an image. */
class CropImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
