/*
 * Wraps one non-null extraAccount string, the same shape as the cancel-invite request.
 */
package my.beeline.hub.sebdata.dto

data class SebCreateDeleteMemberRequestDto(val extraAccount: String)
