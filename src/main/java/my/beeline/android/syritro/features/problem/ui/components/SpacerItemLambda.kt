/*
 * Holds one lazy-list item lambda that only adds a fixed 24dp vertical gap, used as spacing
 * between entries in a lazy list.
 */
package my.beeline.android.syritro.features.problem.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemLambda {

    // List item that only adds 24dp of vertical space
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
