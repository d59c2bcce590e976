/*
 * Builds the onboarding page list through a small builder DSL; each page call appends a finished
 * Page in call order, and that order becomes its pager position.
 */
package onboarding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/** The ordered pages of the onboarding pager. */
class Slider private constructor(val pages: List<Page<*>>) {

    class Builder {
        internal val pages = mutableListOf<Page<*>>()

        fun <T : ViewBinding> page(@LayoutRes layout: Int, bind: (View) -> T, configure: Page.Builder<T>.() -> Unit) {
            pages += Page.Builder(layout, bind).apply(configure).build()
        }
    }

    companion object {
        /**
         * toList takes a copy of the builder's list for the Slider.
         */
        fun create(block: Builder.() -> Unit): Slider = Slider(Builder().apply(block).pages.toList())
    }
}
