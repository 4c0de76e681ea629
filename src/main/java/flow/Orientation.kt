/*
 * Flow's main-axis direction; flowRow always passes Horizontal.
 */
package flow

enum class Orientation {
    Horizontal,
    Vertical,
}
