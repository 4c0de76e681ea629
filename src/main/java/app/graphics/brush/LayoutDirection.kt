/*
 * Two horizontal layout directions: left-to-right (Ltr) and right-to-left (Rtl).
 */
package app.graphics.brush

enum class LayoutDirection {
    Ltr, Rtl
}
