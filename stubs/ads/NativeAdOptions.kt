// Stand-in for the ads helper library's native ad options.
package ads

class NativeAdOptions private constructor(val adChoicesPlacement: Int, val backgroundColor: Int?) {

    class Builder {
        private var adChoicesPlacement = 0
        private var backgroundColor: Int? = null

        fun setAdChoicesPlacement(placement: Int) = apply { adChoicesPlacement = placement }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun build() = NativeAdOptions(adChoicesPlacement, backgroundColor)
    }
}
