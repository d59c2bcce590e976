package model

/** An animation to apply: [animateImage] is what the server is asked for, [previewUrl] a video showing it. */
data class PhotoItem(
    val id: String,
    val previewUrl: String?,
    val animateImage: String?,
    var isSelected: Boolean = false,
)
