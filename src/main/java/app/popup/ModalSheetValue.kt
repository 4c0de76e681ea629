/*
 * The three sheet positions, each mapped to a same-named material value.
 */
package app.popup

enum class ModalSheetValue {
    Hidden,
    Expanded,
    HalfExpanded;
}
