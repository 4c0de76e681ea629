/*
 * Holds one shared composable that draws a box filling all available space, painted with the
 * theme's primary background colour, with its content aligned to the bottom centre.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class ConfirmExitScreenBackgroundLambda {
    companion object {
        /**
         * Built once when the companion initialises; the content it lays out is the instance from
         * ConfirmExitScreenContentLambda.
         */
        val `instance`: @Composable () -> Unit =
                {
          BoxWithConstraints(modifier = Modifier.fillMaxSize().background(InitiumTheme.colors.backgroundColors.primary), contentAlignment = Alignment.BottomCenter, content = ConfirmExitScreenContentLambda.`instance`)
        }
    }
}
