/*
 * Runs an object-removal request as one coroutine. It finds where a cropped bitmap sits inside the
 * full bitmap and redraws the crop at that spot on a blank canvas the size of the original. It
 * then turns that canvas into a mask and uploads the original and the mask. Each stage is sent to
 * uiState as an action: CropStep actions while the bitmaps are prepared, then a RequestOutcome
 * action for the result. uploadMask does the network part: it saves both bitmaps through
 * MaskSaver, gets two upload tickets in parallel, uploads each file to its ticket's URL in
 * parallel, and finally posts a body carrying the ticket ids, token and package name.
 */
package lib.module.objectremovermodule.presentation

import state.UiStateHolder
import upload.UploadRequest
import upload.UploadResponse
import galnorio.CroppedImage
import mask.MaskProcessor
import flags.FeatureFlags
import outcome.ErrorInfo
import outcome.UploadResult
import resources.R
import ui.mask.MaskSaver
import com.example.apibackend.common.ApiBackendRemoteKeys
import com.google.gson.reflect.TypeToken
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalnoRioViewModel : ViewModel() {
    /**
     * Only receives actions here; nothing in this class reads state back from it.
     */
    val uiState = UiStateHolder<GalnoRioUiState, GalnoRioAction>()

    /**
     * The returned Job can be joined or cancelled by the caller. croppedBitmap is recycled inside,
     * so the caller must not use it after the crop is drawn; bmp is never recycled here.
     */
    fun launchObjectRemoval(
        context: Context,
        bmp: Bitmap,
        croppedBitmap: Bitmap,
    ): Job =
        viewModelScope.launch {
            uiState.send(GalnoRioAction.CropStep.Started)

            val processor = MaskProcessor()

            val position = processor.findCropPosition(bmp, croppedBitmap)
            // A null position stops the run before anything is drawn, recycled or uploaded.
            if (position == null) {
                uiState.send(GalnoRioAction.RequestOutcome.CropPositionDetectFailed)
                return@launch
            }
            uiState.send(
                GalnoRioAction.CropStep.CropPositionDetected(
                    CroppedImage(
                        x = position.x,
                        y = position.y,
                        bitmap = croppedBitmap,
                    ),
                ),
            )

            // For example, a 1080x1920 bmp with the crop found at (200, 300) gives a 1080x1920
            // bitmap with the crop drawn at 200,300 and the rest left blank.
            val overlay =
                composeOverlay(
                    baseBitmap = bmp,
                    overlayBitmap = croppedBitmap,
                    x = position.x.toFloat(),
                    y = position.y.toFloat(),
                )
            // The crop's pixels are already drawn into overlay, so its own bitmap is released
            // here.
            croppedBitmap.recycle()

            val maskOutput = MaskProcessor().createMask(overlay)
            overlay.recycle()

            uiState.send(GalnoRioAction.CropStep.MaskCreated(maskOutput))

            // keys is null, so the skip and stop checks inside uploadMask never run on this path.
            // join() waits for the upload, so maskOutput is recycled only after MaskSaver has used
            // it.
            uploadMask(
                context = context,
                originalBitmap = bmp,
                maskBitmap = maskOutput,
                keys = null,
                successCallback = {
                    uiState.send(GalnoRioAction.RequestOutcome.RequestSentSuccessfully)
                },
                errorCallback = { info ->
                    uiState.send(GalnoRioAction.RequestOutcome.RequestSentFailed(info))
                },
            ).join()
            maskOutput.recycle()
        }

    /** Размещает кропнутое изображение на пустом холсте размера оригинала по заданному смещению */
    fun composeOverlay(
        baseBitmap: Bitmap,
        overlayBitmap: Bitmap,
        x: Float,
        y: Float,
    ): Bitmap {
        // Some bitmaps report a null config; ARGB_8888 is used then.
        val result =
            Bitmap.createBitmap(
                baseBitmap.width,
                baseBitmap.height,
                baseBitmap.config ?: Bitmap.Config.ARGB_8888,
            )
        val canvas = Canvas(result)
        // Parts of the overlay that fall outside the base bitmap's size are clipped.
        canvas.drawBitmap(overlayBitmap, x, y, null)
        return result
    }

    fun uploadMask(
        context: Context,
        originalBitmap: Bitmap,
        maskBitmap: Bitmap,
        keys: ApiBackendRemoteKeys?,
        successCallback: (UploadResult) -> Unit,
        errorCallback: (ErrorInfo) -> Unit,
    ): Job =
        viewModelScope.launch {
            // An exception thrown anywhere in this block is printed and ends the upload through
            // errorCallback.
            try {
                // Created before the checks below because its id is passed to shouldSkip and
                // shouldStop.
                val body = UploadRequest()
                val maskSaver =
                    MaskSaver(
                        context = context,
                    ).saveBitmaps(originalBitmap, maskBitmap)

                // The skip check runs only when its feature flag is on; the stop check runs
                // whenever keys is given.
                keys?.let { keys ->
                    with(maskSaver.downloader) {
                        if (FeatureFlags.isEnabled(keys.skipEnabledKey) &&
                            shouldSkip(body.id, FeatureFlags.delayOf(keys.skipDelayKey))
                        ) {
                            errorCallback(ErrorInfo.Skipped)
                            return@launch
                        }
                        if (shouldStop(body.id, FeatureFlags.delayOf(keys.stopDelayKey))) {
                            errorCallback(ErrorInfo.Stopped)
                            return@launch
                        }
                    }
                }

                // Without a token the upload ends with the registration-token error before any
                // ticket is requested.
                val token = maskSaver.fetchFcmToken()
                if (token == null) {
                    errorCallback(
                        ErrorInfo.ApiError(
                            messageText = R.string.api_backend_error_registration_token,
                        ),
                    )
                    return@launch
                }
                body.fcmToken = token
                body.packageName = maskSaver.context.packageName

                // awaitAll returns results in argument order, so tickets[0] belongs to the
                // original file and tickets[1] to the mask.
                val tickets =
                    withContext(Dispatchers.IO) {
                        awaitAll(
                            async { maskSaver.maskRepository.requestUploadTicket() },
                            async { maskSaver.maskRepository.requestUploadTicket() },
                        )
                    }
                // A failure in either ticket aborts the upload, so the non-null assertions below
                // cannot fail.
                if (tickets.any { it.getOrNull() == null }) {
                    errorCallback(
                        ErrorInfo.ApiError(
                            messageText = R.string.api_backend_error_on_pre_upload,
                        ),
                    )
                    return@launch
                }

                // The ticket ids go into the body, while each ticket's name serves as its upload
                // URL.
                body.firstKey = tickets[0].getOrNull()!!.id
                body.secondKey = tickets[1].getOrNull()!!.id

                val uploads =
                    withContext(Dispatchers.IO) {
                        awaitAll(
                            async {
                                maskSaver.maskRepository.uploadFile(
                                    file = maskSaver.originalFile,
                                    uploadUrl = tickets[0].getOrNull()!!.name,
                                )
                            },
                            async {
                                maskSaver.maskRepository.uploadFile(
                                    file = maskSaver.maskFile,
                                    uploadUrl = tickets[1].getOrNull()!!.name,
                                )
                            },
                        )
                    }
                // Both files must upload; a failure in either one stops the request.
                if (uploads.any { it.getOrNull() == null }) {
                    errorCallback(
                        ErrorInfo.ApiError(
                            messageText = R.string.api_backend_error_on_upload,
                        ),
                    )
                    return@launch
                }

                // Gives uploadRequest the runtime type to parse the response into.
                val responseType: Type =
                    TypeToken.get(UploadResponse::class.java).type
                val result =
                    maskSaver.maskRepository.uploadRequest(
                        body,
                        responseType,
                    )

                // A result is either a success or a failure, so only one of the two callbacks is
                // called.
                result.onSuccess { info -> successCallback(info) }
                result.exceptionOrNull()?.let {
                    errorCallback(
                        ErrorInfo.ApiError(
                            messageText = R.string.api_backend_error_run,
                        ),
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorCallback(ErrorInfo.ApiError(messageText = R.string.api_backend_error_on_upload))
            }
        }
}
