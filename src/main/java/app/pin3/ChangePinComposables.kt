package app.pin3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import my.beeline.hub.decompose.component.RenderableComponent

/**
 * The content lambda ChangePinRootContent hands to the change-PIN stack: each child renders itself
 * over the whole space, as the root content does.
 */
internal object ChangePinComposables {

    @JvmField
    val contentLambda: @Composable (child: Child.Created<*, RenderableComponent>) -> Unit = { child ->
        child.instance.Render(
            modifier = Modifier.fillMaxSize(),
        )
    }
}
