package my.beeline.hub.feature.splash.impl

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import my.beeline.hub.decompose.component.RenderableComponent

/**
 * The content lambda SplashContent hands to the child stack: each splash child renders itself over
 * the whole space, as the root content does.
 */
internal object SplashContentSingletons {

    @JvmField
    val splashContentComposable: @Composable (child: Child.Created<*, RenderableComponent>) -> Unit = { child ->
        child.instance.Render(
            modifier = Modifier.fillMaxSize(),
        )
    }
}
