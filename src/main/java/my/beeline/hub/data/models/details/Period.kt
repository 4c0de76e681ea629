/*
 * Immutable value of a nullable title and from and to bounds, which are kept as strings rather
 * than dates.
 */
package my.beeline.hub.data.models.details

data class Period(val title: String?, val from: String?, val to: String?)
