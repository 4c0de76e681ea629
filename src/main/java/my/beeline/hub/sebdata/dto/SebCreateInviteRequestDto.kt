/*
 * Pairs two non-null strings, extraAccount and extraAccountName, as one immutable value.
 */
package my.beeline.hub.sebdata.dto

data class SebCreateInviteRequestDto(
    val extraAccount: String,
    val extraAccountName: String
)
