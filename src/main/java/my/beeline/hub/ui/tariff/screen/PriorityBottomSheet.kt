/*
 * Builds the content of a priority-service bottom sheet: a drag handle, a localized title, one row
 * per item in the data, and an optional button that hands the tariff id back to the caller. Text
 * comes from a LocalizationManager that Koin supplies unless the caller passes one.
 */
package my.beeline.hub.ui.tariff.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.tariff.PriorityBottomSheetData
import my.beeline.hub.ui.tariff.component.BottomSheetItem
import org.koin.compose.koinInject

@Composable
fun PriorityBottomSheet(
    data: PriorityBottomSheetData,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject()
) {
    // The caller's modifier comes first in the chain, so its settings apply before the full width,
    // background and 16/8 dp padding added here; children are spaced 8 dp apart.
    Column(
            modifier = modifier.fillMaxWidth().background(InitiumTheme.colors.backgroundColors.primary).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle at the top of the sheet
        Box(
                modifier = Modifier.size(40.dp, 4.dp).clip(InitiumTheme.shapes.small)
                        .background(InitiumTheme.colors.borderColors.default),
        )

        Text(
                text = manager.getString("title.priority_service"),
                style = InitiumTheme.typography.h4,
        )

        // A null list and an empty list both produce no rows, leaving only the handle, title and
        // possibly the button.
        data.sheetItemList?.forEach { item ->
            BottomSheetItem(
                    data = item,
                    modifier = Modifier.fillMaxWidth(),
            )
        }

        if (data.isButtonVisible) {
            // The callback fires only when tariffId is non-null; with a null id the visible button
            // does nothing on tap.
            InitiumStandardButton(
                    text = manager.getString("tariff_list.bottom_sheet.go_to_tariff"),
                    onClick = { data.tariffId?.let(onClick) },
                    modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            )
        }
    }
}

@Preview
@Composable
private fun PriorityBottomSheetPreview() {
    // The theme wraps no content, so this preview shows nothing of the sheet.
    InitiumTheme {
    }
}
