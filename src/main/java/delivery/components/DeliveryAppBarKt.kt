/*
 * Draws the delivery screen's top bar, with the title in a full-width row and a navigation icon
 * button that calls onBackClicked. The button's icon comes from AppBarActionsLambda.INSTANCE,
 * which is invoked with the current composer.
 */
@file:JvmName("DeliveryAppBarKt")

package delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import designsystem.buttons.InitiumIconButton
import theme.AppTheme

@Composable
fun DeliveryAppBar(
    title: String,
    onBackClicked: () -> Unit,
    onBottomSheetClicked: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    InitiumTopAppBar(
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Weight 1f gives the title the row's remaining width, which is the full width
                // because it is the only child.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.title
                )
            }
        },
        navigationIcon = {
            InitiumIconButton(onClick = onBackClicked) { AppBarActionsLambda.INSTANCE.invoke(currentComposer, 0) }
        }
    )
}
