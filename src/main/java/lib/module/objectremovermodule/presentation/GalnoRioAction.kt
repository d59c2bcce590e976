/*
 * Groups the actions the object-remover presentation layer emits: crop steps (started, mask bitmap
 * ready, crop position found) and request outcomes (sent, failed with an ErrorInfo, or
 * crop-position detection failed).
 */
package lib.module.objectremovermodule.presentation

import android.graphics.Bitmap
import outcome.ErrorInfo
import galnorio.CroppedImage

sealed interface GalnoRioAction {
    sealed interface CropStep : GalnoRioAction {
        data class CropPositionDetected(val croppedImage: CroppedImage) : CropStep
        data class MaskCreated(val bitmap: Bitmap) : CropStep
        data object Started : CropStep
    }

    sealed interface RequestOutcome : GalnoRioAction {
        data object RequestSentSuccessfully : RequestOutcome
        data class RequestSentFailed(val error: ErrorInfo) : RequestOutcome
        data object CropPositionDetectFailed : RequestOutcome
    }
}
