package model

/** The queue's statuses: a stored request (StatusRecord) still in progress after [TIMEOUT_MS] has timed out. */
enum class ResponseStatus {
    COMPLETED,
    IN_PROGRESS,
    FAILED,
    TIME_OUT;

    companion object {
        const val TIMEOUT_MS = 30 * 60 * 1000L

        fun of(record: StatusRecord, now: Long = System.currentTimeMillis()): ResponseStatus = when (record.status) {
            StatusType.COMPLETED -> COMPLETED
            StatusType.FAILED -> FAILED
            StatusType.IN_PROGRESS -> if (now - record.date >= TIMEOUT_MS) TIME_OUT else IN_PROGRESS
        }
    }
}
