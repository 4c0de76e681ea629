/*
 * An image given by optional URL or resource id, defaulting to null and -1.
 */
package app.game

data class Image(val imageUrl: String? = null, val imageResource: Int = -1)
