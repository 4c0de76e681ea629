/*
 * Wraps one melody link, which HitterMapper checks before creating it.
 */
package my.beeline.hub.hitter.models.melodies

data class MelodyLink(val link: String)
