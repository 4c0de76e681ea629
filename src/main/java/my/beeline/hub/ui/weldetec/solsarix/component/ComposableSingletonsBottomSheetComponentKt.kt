/*
 * Holds one composable column-content lambda, taken from SheetContentLambda's shared instance, and
 * returns that same instance from getLambda1.
 */
package my.beeline.hub.ui.weldetec.solsarix.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetComponentKt {
    private val lambda1: @Composable ColumnScope.() -> Unit = SheetContentLambda.sharedInstance

    fun getLambda1(): @Composable ColumnScope.() -> Unit = lambda1
}
