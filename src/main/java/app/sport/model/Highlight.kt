/*
 * Immutable value for one highlight: image URL, title and link.
 */
package app.sport.model

data class Highlight(val imageUrl: String, val title: String, val link: String)
