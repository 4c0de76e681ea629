/*
 * Centres the content from ChatsListSingletons.lambda in a box, invoking that lambda with the
 * current composer and 0, and keeps the box at least size dp wide and high.
 */
package designsystem.fab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chatlist.ui.ChatsListSingletons

@Composable
fun FabContentLambda() {
    Box(
        modifier = Modifier.defaultMinSize(minWidth = size.dp, minHeight = size.dp),
        contentAlignment = Alignment.Center
    ) { ChatsListSingletons.lambda.invoke(currentComposer, 0) }
}
