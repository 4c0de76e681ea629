/*
 * Lists three alignment values: left, right and center.
 */
package ui.widget

enum class Alignment {
    Left, Right, Center
}
