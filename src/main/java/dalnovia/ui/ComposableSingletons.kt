/*
 * Holds one shared composable lambda that renders created children.
 */
package dalnovia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.Child

internal object ComposableSingletons {

    /**
     * Casts the child's instance to SlotContentRenderer, so a child of any other type throws
     * ClassCastException when rendered.
     */
    val rootContentLambda: @Composable (Child.Created<*, *>) -> Unit = @Composable { child: Child.Created<*, *> ->
        (child.instance as SlotContentRenderer).Render(modifier = Modifier.fillMaxSize())
    }

}
