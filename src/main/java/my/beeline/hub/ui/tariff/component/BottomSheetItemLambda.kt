/*
 * Shows one BottomSheetItem with a fixed Russian title and an empty description, inside a padded
 * box on the theme's main surface color.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Composable function demonstrating the usage
 * of BottomSheetItem composable.
 *
 * Does not have any parameters
 */
@Composable
fun BottomSheetItemLambda() {
    // The background comes before the padding, so the surface color also fills the 16 dp inset
    // around the item.
    Box(
        modifier = Modifier
            .background(InitiumTheme.colors.surface.main)
            .padding(16.dp)
    ) {
        // The explicit line breaks in the title split it across three lines, and fillMaxWidth
        // stretches the item to the box's width.
        BottomSheetItem(
            item = BottomSheetItem(
                title = "Ваш запрос чат-боту будет \nв приоритете обработан \nпосле авторизации",
                description = "",
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
