/*
 * Holds one non-null mainAccount string; two instances are equal when that string matches.
 */
package my.beeline.hub.sebdata.dto

data class SebRefuseInviteRequestDto(val mainAccount: String)
