/*
 * Displays the address-check sheet content at the bottom of a full-screen box. The box's
 * background color comes from the current theme's default border color, and the sheet is given
 * hard-coded texts.
 */
package my.beeline.hub.ui.dashboard.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.sheet.SheetTexts

// Sheet content with fixed texts and no-op click handlers.
@Composable
fun AddressVerificationBottomSheetLambda() {
    // fillMaxSize combined with BottomCenter alignment leaves the child at its natural height and
    // pins it to the bottom edge of the full-screen backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = InitiumTheme.colors.borderColors.default),
        contentAlignment = Alignment.BottomCenter

    ) {
        // Content gets its four strings in one SheetTexts value. fillMaxWidth stretches it across
        // the box, and Content decides its own height.
        Content(
            onCheckClick = {},
            onCancelClick = {},
            texts = SheetTexts(
                title = "Подключите без доплат",
                description = "К тарифному плану можно добавить домашний интернет + TV, но возможность подключения есть не везде",
                checkButton = "Проверить свой адрес",
                cancelButton = "Отмена",
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
