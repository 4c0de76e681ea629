/*
 * Exposes the child renderer as a composable function value, for passing where a lambda over
 * created children is expected.
 */
package app.feature.torlanix

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import my.beeline.hub.feature.torlanix.screen.root.component.TorlaNixRootComponent

internal object ConnectivityComposables {

    val childContent: @Composable (Child.Created<*, TorlaNixRootComponent.Output>) -> Unit =
        { child -> ChildContentLambda(child) }
}
