package my.beeline.hub.designsystem.component.alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Static objects for composable functions.
 */
internal object ComposableSingletons {

    /**
     * Exposes the alert preview lambdas as stable shared instances. Note lambda_2 holds a whole
     * preview, yet AlertButtonsRowPreview passes it as row content and TextAlertPreview passes it
     * as alert content.
     */
    object AlertKt {

        /**
         * The lambda function for the content of the [InitiumAlertButtonsRow] preview.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit =
            AlertButtonsRowContent

        /**
         * The lambda function for the preview of the [InitiumAlertButtonsRow] alert.
         */
        internal val lambda_2: @Composable () -> Unit =
            AlertButtonsRowPreview

        /**
         * The lambda function for the preview of the [InitiumTextAlert] alert.
         */
        internal val lambda_3: @Composable () -> Unit =
            TextAlertPreview
    }
}
