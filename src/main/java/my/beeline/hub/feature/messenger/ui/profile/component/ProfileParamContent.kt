/*
 * Draws a fixed column of three profile rows: a phone number, an unblock action and a block
 * action. The column uses the theme's secondary background and 16 dp padding. The row texts are
 * literals and do not read any ProfileComponent.State.
 */
package my.beeline.hub.feature.messenger.ui.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R

/**
 * Declared as a composable lambda value, not a function, so it can be passed directly wherever a
 * no-argument composable content slot is expected.
 */
internal val ProfileParamContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(color = InitiumTheme.colors.backgroundColors.secondary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ProfileParam(
            icon = PhoneIcon,
            text = "+7 (777) 777 77 77",
            iconDrawable = R.drawable.ic_contact_number,
        )

        ProfileParam(
            icon = UnblockIcon,
            text = "Разблокировать пользователя",
            iconDrawable = R.drawable.ic_messenger_done,
        )

        // Only this row passes iconColor, using the theme's negative text color. The other rows
        // keep ProfileParam's default color.
        ProfileParam(
            icon = BlockIcon,
            text = "Заблокировать пользователя",
            iconDrawable = R.drawable.ic_block,
            iconColor = InitiumTheme.colors.textColors.negative,
        )
    }
}
