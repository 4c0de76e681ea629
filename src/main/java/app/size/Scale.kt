/*
 * Enum of two scale modes, FILL and FIT, with no attached behaviour.
 */
package app.size

enum class Scale {
    FILL,
    FIT
}
