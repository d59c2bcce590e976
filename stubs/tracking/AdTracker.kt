// Stand-in for the ads helper library's ad frequency tracker: the stand-in's ads count nothing.
package tracking

class AdTracker private constructor() {
    fun reset() {}

    companion object {
        private val instance = AdTracker()

        @JvmStatic
        fun get() = instance
    }
}
