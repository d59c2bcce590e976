// Stand-in for the ads helper library's native ad template: the ids of a layout's ad views.
package ads

interface NativeAdLayout : Comparable<Any> {
    val adContainerId: Int
    val downloadButtonId: Int
    val exitTopImageId: Int?
    val descriptionTextId: Int?
    val layoutId: Int
    val mediaContainerId: Int?
    val defaultId: Int? get() = null
    val titleTextId: Int
    val imageId: Int
    val height: Int

    fun compareByHeight(other: NativeAdLayout): Int = height.compareTo(other.height)
}
