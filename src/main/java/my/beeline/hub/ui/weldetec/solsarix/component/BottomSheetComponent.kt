/*
 * Lays out the body of a bottom sheet as a vertical column with a centered title, a
 * caller-supplied content slot, and a confirm/dismiss button pair. The button titles and click
 * callbacks go straight through to BottomSheetButtons. SheetContent is a ready-made slot body for
 * a single description paragraph. The preview renders the sheet with an empty slot.
 */
package my.beeline.hub.ui.weldetec.solsarix.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.weldetec.constructor.fmc.component.BottomSheetButtons

@Composable
fun SolsaRixBottomSheet(
    title: String?,
    confirmButtonTitle: String,
    dismissButtonTitle: String,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // A null title becomes an empty Text rather than skipping the composable, so the title row and
    // the 8dp spacer below it are always composed.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title ?: "",
        color = InitiumTheme.colors.textColors.primary,
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.h4
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The inner column aligns its children to the start, while the outer column centers them. This
    // affects content narrower than the sheet's width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
    // A zero-size spacer with 16dp padding on every side measures 32dp tall, so the gap before the
    // buttons is twice the 16dp written here.
    Spacer(modifier = Modifier.padding(16.dp))
    BottomSheetButtons(
        onDismissButtonTitle = dismissButtonTitle,
        onConfirmButtonTitle = confirmButtonTitle,
        onDismissButtonClick = onDismissButtonClick,
        onConfirmButtonClick = onConfirmButtonClick,
    )
}

@Composable
fun SheetContent(description: String) {
    // The text has no width modifier and wraps its content. TextAlign.Center therefore centers the
    // lines only within the text's own bounds.
    Text(
        text = description,
        color = InitiumTheme.colors.textColors.secondary,
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.subtitle1
    )
}

@Preview
@Composable
fun SolsaRixBottomSheetPreview() {
    // The title contains an explicit line break, which previews the two-line case. The empty
    // content lambda shows the spacing with nothing in the slot.
    SolsaRixBottomSheet(
        title = "Отправить заявку\nна изменение пакета?",
        confirmButtonTitle = "Да",
        dismissButtonTitle = "Нет",
        onConfirmButtonClick = {},
        onDismissButtonClick = {},
        content = {}
    )
}
