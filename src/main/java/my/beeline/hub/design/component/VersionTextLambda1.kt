/*
 * Supplies a composable lambda that shows VersionText for a VersionDescription built from two
 * fixed strings.
 */
package my.beeline.hub.design.component

import androidx.compose.runtime.Composable

internal object VersionTextLambda1 {
    @Suppress("unused")
    val lambda: @Composable () -> Unit = {
        my.beeline.hub.design.component.VersionText(versionDescription = VersionDescription("1.0.0", "12345"))
    }
}
