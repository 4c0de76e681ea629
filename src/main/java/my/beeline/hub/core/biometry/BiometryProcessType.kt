/*
 * Names the biometry process variants, each carrying a string name.
 */
package my.beeline.hub.core.biometry

sealed class BiometryProcessType(val name: String) {
    object Simple : BiometryProcessType("simple")
    object Advanced : BiometryProcessType("")
}
