/*
 * Holds one non-null mainAccount string as an immutable value with generated equality.
 */
package my.beeline.hub.sebdata.dto

data class SebCreateAcceptInviteRequestDto(val mainAccount: String)
