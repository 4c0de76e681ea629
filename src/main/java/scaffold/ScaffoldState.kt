/*
 * Holds the snackbar slot that Scaffold watches and hands to bodyWrapper.
 */
package scaffold

import app.compose.lambdas.BottomSheetSlot

class ScaffoldState(val snackbarHostState: BottomSheetSlot)
