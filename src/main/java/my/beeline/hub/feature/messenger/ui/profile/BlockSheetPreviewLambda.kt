/*
 * Renders the block-user confirmation sheet with fixed Russian sample texts inside a white,
 * horizontally centred column. Both action callbacks are empty lambdas, so neither button does
 * anything here. The sheet takes its width, rounded top corners, theme background and inner
 * padding entirely from the modifier built below.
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

val BlockSheetPreviewLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Leaves 150 dp of plain white above the sheet, so its rounded top corners show against
        // the column background instead of touching the top edge.
        Spacer(Modifier.height(150.dp))

        // Modifier order matters here: clip comes before background, so the theme color is cut to
        // the rounded top corners. Padding comes last, so the 16 dp inset is filled with that
        // color as well. This localization also includes a description line, which the unblock
        // variant lacks.
        BlockUserSheet(
            { },
            { },
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .background(color = InitiumTheme.colors.backgroundColors.primary)
                .padding(16.dp),
            localization = ProfileComponent.State.BlockSheetLocalization(
                title = "Заблокировать пользователя?",
                description = "Вы не сможете получать и отправлять сообщения этому пользователю",
                no = "Нет",
                yes = "Заблокировать"
            )
        )
    }
}
