/*
 * Renders the unblock-user confirmation sheet with fixed Russian sample texts on a white column.
 * Its layout matches the block sheet preview. Both callbacks are empty lambdas, and the sheet gets
 * its width, shape, background and padding from the modifier passed in.
 */
package my.beeline.hub.feature.messenger.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent

/**
 * Its localization carries only a title and the two button labels, with no description text.
 */
val UnblockSheetPreviewLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 150 dp white gap above the sheet keeps its rounded top corners visible against the
        // column background.
        Spacer(Modifier.height(150.dp))

        // Clip precedes background so the theme color follows the 12 dp rounded top corners.
        // Padding follows background so the 16 dp inset area is colored too.
        UnblockUserSheet(
            { },
            { },
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .background(color = InitiumTheme.colors.backgroundColors.primary)
                .padding(16.dp),
            localization = ProfileComponent.State.UnblockSheetLocalization(
                title = "Разблокировать пользователя?",
                no = "Нет",
                yes = "Да"
            )
        )
    }
}
