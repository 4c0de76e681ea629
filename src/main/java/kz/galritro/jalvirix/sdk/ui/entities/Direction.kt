/*
 * Three horizontal positions, each selecting one direction hint view.
 */
package kz.galritro.jalvirix.sdk.ui.entities

enum class Direction {
    Left, Right, Center
}
