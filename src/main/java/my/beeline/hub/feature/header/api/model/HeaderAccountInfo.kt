/*
 * Carries the header's account as a single-field value type.
 */
package my.beeline.hub.feature.header.api.model

data class HeaderAccountInfo(val account: String)
