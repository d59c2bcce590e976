package model

/** A face-swap template: its image and the face in it; [isSelected] marks the picked one. */
data class FaceSwapItem(val imageUrl: String?, val faceUrl: String?, var isSelected: Boolean = false)
