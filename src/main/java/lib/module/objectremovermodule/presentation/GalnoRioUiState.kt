package lib.module.objectremovermodule.presentation

import android.widget.ImageView
import com.canhub.cropper.CropImageView

/** The object-remover screen's state type; what happens is told by [GalnoRioAction] events. */
object GalnoRioUiState

/** The cropper's image view (the cropper keeps it private; it is the view with the library's image id). */
fun CropImageView.getImageView(): ImageView = findViewById(com.canhub.cropper.R.id.ImageView_image)
