package model

/** State of a processing request kept by repository.StatusRepository (names match the queue's statuses). */
enum class StatusType {
    IN_PROGRESS,
    COMPLETED,
    FAILED,
}
