/*
 * Holds a composable lambda that draws a 24 dp question-mark vector icon tinted with the theme's
 * primary text colour, with a null content description so accessibility services skip it.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

val QuestionMarkIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_question_mark),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = InitiumTheme.colors.textColors.primary,
    )
}
