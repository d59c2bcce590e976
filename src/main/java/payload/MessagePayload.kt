package payload

/** The data of the push the processing server sends when a job ends (filled by Gson from the message's data map). */
data class MessagePayload(
    val id: String?,
    val status: String?,
    val url: String?,
    val style: String?,
)
