package solsarix.details

data class TelbeRaEvent(
    val type: SheetMessageType,
    val title: String,
    val description: String,
    val buttonTitle: String
) {
    /**
     * Prints as SolsaRixEvent, without AddTv, so logs show a different name.
     */
    override fun toString(): String =
        "SolsaRixEvent(type=$type, title=$title, description=$description, buttonTitle=$buttonTitle)"
}
