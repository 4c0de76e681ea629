/*
 * Holds two ready-made composable lambdas: one draws a left-arrow icon without a content
 * description, the other shows a progress indicator inside a padded box drawn with the theme's
 * elevated background colour and large shape.
 */
package app.ui.topup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import designsystem.icon.Icon
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.progressindicator.CircularProgressIndicator

internal object TopUpComposables {

    val headerLambda: @Composable () -> Unit = {
        Icon(
            contentDescription = null,
            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
        )
    }

    val bodyLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.background.elevatedColor,
                    shape = AppTheme.shapes.large,
                )
                .padding(12.dp),
        ) {
            CircularProgressIndicator()
        }
    }
}
