package style

/** The processing job a request asks for; [value] is the "style" string sent to and pushed back by the server. */
enum class StyleType(val value: String) {
    ANIMATIONER("animationer"),
    FACE_SWAP("face_swap"),
    OBJECT_REMOVER("object_remover"),
}
