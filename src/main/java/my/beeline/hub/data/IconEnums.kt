/*
 * Three icon variants: DEFAULT, VOICE_IN and VOICE_OUT.
 */
package my.beeline.hub.data

enum class IconEnums {
    DEFAULT,
    VOICE_IN,
    VOICE_OUT
}
