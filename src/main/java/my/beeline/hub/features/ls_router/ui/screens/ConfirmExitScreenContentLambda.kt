/*
 * Holds one shared composable that shows ConfirmExitScreen with a fixed question text and two
 * fixed button labels.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import obtetec.screens.ConfirmExitScreen

internal class ConfirmExitScreenContentLambda {
    companion object {
        /**
         * The BoxWithConstraintsScope receiver matches the content parameter of
         * BoxWithConstraints, so the background lambda can pass this value straight in.
         */
        val `instance`: @Composable BoxWithConstraintsScope.() -> Unit =
                {
          ConfirmExitScreen("Вы действительно хотите отменить процесс и вернуться на главную страницу?", "Да", "Нет", {}, {})
        }
    }
}
