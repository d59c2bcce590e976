package outcome

import androidx.annotation.StringRes

/** Why a processing request did not go out. */
sealed class ErrorInfo {
    object Skipped : ErrorInfo()
    object Stopped : ErrorInfo()
    class ApiError(@StringRes val messageText: Int) : ErrorInfo()
}

/** A run request the server accepted. */
interface UploadResult {
    val id: String?
}
