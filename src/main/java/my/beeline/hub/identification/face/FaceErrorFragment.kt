/*
 * Renders a server-driven error screen in Compose from a ServerDrivenDesignDto passed as a
 * fragment argument. The design's elements are laid out by DynamicElementContainer inside a padded
 * Scaffold, and every action an element emits is routed to this fragment's handleAction.
 */
package my.beeline.hub.identification.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import compose.createComposeView
import identification.DynamicElementContainer
import theme.AppTheme
import my.beeline.hub.sdd.ServerDrivenDesignDto
import androidx.compose.material.Scaffold

internal class FaceErrorFragment : Fragment() {
    private val serverDrivenDesign by assistedHubFragmentArguments<ServerDrivenDesignDto?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        // The delegated argument is copied into a local so the smart cast to non-null holds inside
        // the lambdas. When the argument is null, the compose view draws nothing.
        val design = serverDrivenDesign
        if (design != null) {
            Scaffold(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.background.elevatedColor,
                        shape = RectangleShape,
                    )
                    .padding(16.dp),
                content = { paddingValues ->
                    val modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = paddingValues)
                    DynamicElementContainer(
                        list = design.elements,
                        onAction = this@FaceErrorFragment::handleAction,
                        modifier = modifier,
                    )
                },
            )
        }
    }
}
