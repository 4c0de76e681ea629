/*
 * Three card actions: RENAME_CARD, MAKE_DEFAULT_CARD and DELETE_CARD.
 */
package my.beeline.hub.data

enum class RecyclerBottomSheetDialogEnums {
    RENAME_CARD, MAKE_DEFAULT_CARD, DELETE_CARD
}
