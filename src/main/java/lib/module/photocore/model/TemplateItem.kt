package lib.module.photocore.model

import android.graphics.RectF
import androidx.annotation.DrawableRes

/**
 * A collage layout: photo i goes into [cells] i, given as fractions of the square collage's side;
 * [preview] is its thumbnail in the template list.
 */
class TemplateItem(@DrawableRes val preview: Int, val cells: List<RectF>, var isSelected: Boolean = false)
