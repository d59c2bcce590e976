package model

/** One processing request as stored on the device; [date] is in epoch milliseconds. */
data class StatusRecord(
    val id: String,
    val status: StatusType,
    val path: String?,
    val date: Long,
)
