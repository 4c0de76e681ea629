/*
 * Lays out the body of a bottom sheet as one full-width column with 16dp side padding: a centered
 * title, a slot for caller content and a row of dismiss and confirm buttons. SheetContent gives a
 * centered paragraph to place in that slot.
 */
package solsarix.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.designsystem.text.Text
import my.beeline.hub.ui.weldetec.constructor.fmc.component.BottomSheetButtons

@Composable
fun SolsaRixBottomSheet(
    title: String?,
    confirmButtonTitle: String,
    dismissButtonTitle: String,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.title,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
        )
        // A Spacer with no size takes its size from padding, so 8dp on every side gives a 16dp gap
        // between title and content.
        Spacer(modifier = Modifier.padding(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // The content lambda runs in the inner Column's scope, so whatever it emits stacks
            // vertically at full width.
            content.invoke(this)
        }
        // Padding of 16dp on every side gives a 32dp gap above the buttons.
        Spacer(modifier = Modifier.padding(16.dp))
        // The arguments are positional, in this order: dismiss title, confirm title, dismiss
        // handler, confirm handler.
        BottomSheetButtons(
            dismissButtonTitle,
            confirmButtonTitle,
            onDismissButtonClick,
            onConfirmButtonClick
        )
    }
}

/**
 * Centered paragraph text meant as the content of an SolsaRixBottomSheet.
 */
@Composable
fun SheetContent(
    description: String,
) {
    Text(
        text = description,
        modifier = Modifier,
        color = AppTheme.colors.label.paragraph,
        style = AppTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}
