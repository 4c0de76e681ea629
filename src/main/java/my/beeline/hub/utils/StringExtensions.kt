/*
 * Null-safe string helpers: two check, ignoring case, for an http or https prefix of a fixed host,
 * and give false for null.
 */
package my.beeline.hub.utils

val String?.isBeeGG: Boolean
    get() {
        if (this != null) {
            return this.startsWith("https://bee.gg/", ignoreCase = true) || this.startsWith("http://bee.gg/", ignoreCase = true)
        }
        return false
    }


val String?.isBeelineKZ: Boolean
    get() {
        if (this != null) {
            return this.startsWith("https://brivarix.kz/", ignoreCase = true) || this.startsWith("http://brivarix.kz/", ignoreCase = true)
        }
        return false
    }



/**
 * Maps the empty string to null.
 */
fun String.takeIfNotEmpty(): String? {
    return takeIf { it.isNotEmpty() }
}
