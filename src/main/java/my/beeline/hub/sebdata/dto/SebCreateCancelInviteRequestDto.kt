/*
 * Carries one non-null extraAccount string; the data class supplies equals, hashCode and copy.
 */
package my.beeline.hub.sebdata.dto

data class SebCreateCancelInviteRequestDto(val extraAccount: String)
