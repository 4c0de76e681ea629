/*
 * Wraps a single melody link string in its own type for typed passing.
 */
package melody

data class MelodyLink(val link: String)
