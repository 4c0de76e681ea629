package bottomsheet

import app.popup.ModalSheetState

/**
 * Carries a modal sheet's state to the content inside and beside the sheet, which show and hide
 * it through sheetState.
 */
class SheetStateHolder(
    val sheetState: ModalSheetState,
)
