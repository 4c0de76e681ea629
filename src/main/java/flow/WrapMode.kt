/*
 * Selects flow's wrapping behaviour; flowRow defaults to Wrap.
 */
package flow

enum class WrapMode {
    Wrap,
    Expand
}
