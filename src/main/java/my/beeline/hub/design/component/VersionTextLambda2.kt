/*
 * Shows VersionText for a VersionDescription whose second argument is null.
 */
package my.beeline.hub.design.component

import androidx.compose.runtime.Composable

internal object VersionTextLambda2 {
    @Suppress("unused")
    val lambda: @Composable () -> Unit = {
        VersionText(versionDescription = VersionDescription("1.0.0", null))
    }
}
