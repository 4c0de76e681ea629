/*
 * Renders a full-width themed sheet with a translated priority-service headline, one row per item
 * and an optional button. The button passes the sheet's id back through the caller's onClick.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.composable.StandardButton
import app.designsystem.text.Text
import app.tariff.component.BottomSheetItem
import app.tariff2.PriorityBottomSheetData
import localization.Translator
import org.koin.compose.koinInject
import theme.AppTheme

/**
 * Translator defaults to the Koin-injected instance, so a caller can pass its own instead.
 */
@Composable
fun PriorityBottomSheet(
    data: PriorityBottomSheetData,
    onClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
    translator: Translator = koinInject()
) {
    // The padding call gives 16dp horizontally and 8dp vertically, and children sit 8dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppTheme.colors.modalColors.background,
                RectangleShape
            )
            .padding(16.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            translator.translate("title.priority_service"),
            textStyle = AppTheme.textStyles.headline3,
        )

        // A null items list draws no rows, leaving only the headline and any button.
        data.items?.forEach {
            BottomSheetItem(it, Modifier.fillMaxWidth(1f))
        }

        if (data.showButton) {
            // The button's 16dp vertical padding adds to the column's 8dp spacing. Its onClick may
            // receive null, since the id is nullable.
            StandardButton(
                text = translator.translate("tariff_list.bottom_sheet.go_to_tariff"),
                onClick = {
                    onClick(data.id)
                },
                modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(1f)
            )
        }
    }
}
