/*
 * Holds one non-null mainAccount string, the same shape as the accept-invite request.
 */
package my.beeline.hub.sebdata.dto

data class SebCreateLeaveGroupRequestDto(val mainAccount: String)
