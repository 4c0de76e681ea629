/*
 * Exposes one reusable composable lambda that draws the design-system back-arrow icon.
 */
package my.beeline.hub.briretec.ui.composeElements

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.ArrowBack
import my.beeline.hub.designsystem.icons.InitiumIcons

internal object ArrowBackIconLambda {

    val instance = @Composable {
        // Screen readers announce this icon as "Back".
        Icon(imageVector = InitiumIcons.ArrowBack, contentDescription = "Back")
    }
}
