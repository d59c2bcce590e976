package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    /** Loads [model] (a drawable resource, uri, file or url) into [target]. */
    fun load(context: Context, target: ImageView, model: Any?) {
        Glide.with(context).load(model).into(target)
    }
}
