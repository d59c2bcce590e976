package onboarding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * One onboarding page: its layout, how its binding is made from the inflated view, what is shown
 * on it and how it moves while the pager scrolls.
 */
class Page<T : ViewBinding> private constructor(
    @LayoutRes val layout: Int,
    private val bind: (View) -> T,
    private val onBind: T.() -> Unit,
    private val onOffset: (T, Float) -> Unit,
) {
    fun bindView(view: View): T = bind(view).apply(onBind)

    /** [offset] is the page's distance from the centre in page widths (negative: to the left). */
    @Suppress("UNCHECKED_CAST")
    fun applyOffset(binding: ViewBinding, offset: Float) = onOffset(binding as T, offset)

    class Builder<T : ViewBinding>(@LayoutRes private val layout: Int, private val bind: (View) -> T) {
        private var onBind: T.() -> Unit = {}
        private var onOffset: (T, Float) -> Unit = { _, _ -> }

        fun bindView(block: T.() -> Unit) {
            onBind = block
        }

        fun applyOffset(block: (T, Float) -> Unit) {
            onOffset = block
        }

        fun build() = Page(layout, bind, onBind, onOffset)
    }
}
