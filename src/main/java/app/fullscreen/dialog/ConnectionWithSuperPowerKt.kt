/*
 * Builds a Compose dialog body with a centered icon, title and description taken from
 * DialogContent, an optional bordered panel for a SuperPowerContainer, and an embedded classic
 * Android view. A missing icon, title or description falls back to a default drawable or an empty
 * string. The embedded view is created by a ViewActionCallback used as the AndroidView factory. A
 * DispatchingClickListener is used as the update step, and both are remembered across
 * recompositions.
 */
package app.fullscreen.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.adapters.DispatchingClickListener
import app.callbacks.ViewActionCallback
import app.ui.model.SuperPowerContainer
import synomex.DialogContent
import app.collections.ImmutableList
import app.designsystem.theme.AppTheme
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Fill and border colors of the super-power panel.
 */
val lightColor = Color(0xFFF8F8F8)
val darkColor = Color(0xFFF1F1F4)

@Composable
fun ConnectionView(painter: Painter, title: String, text: String, onClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(104.dp))
        Text(text = title, modifier = Modifier.padding(horizontal = 32.dp), textAlign = TextAlign.Center, style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold))
        Text(text = text, modifier = Modifier.padding(horizontal = 24.dp), textAlign = TextAlign.Center, style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary))
    }
}

@Composable
fun ConnectionWithSuperPowerDialog(
    dialogContent: DialogContent,
    container: SuperPowerContainer?,
    onRetry: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(56.dp))

        // A null resId falls back to the stepper drawable, so the image always has a painter.
        val iconResId = dialogContent.icon.resId ?: R.drawable.ic_applicator_stepper
        val iconPainter = painterResource(iconResId)
        val titleText = dialogContent.title ?: ""
        val bodyText = dialogContent.description ?: ""
        val onClick: (Int) -> Unit = remember { {} }

        ConnectionView(
            painter = iconPainter,
            title = titleText,
            text = bodyText,
            onClick = onClick,
        )

        // With no container the panel is left out, and only the header and the embedded view
        // remain.
        if (container != null) {
            SuperPowerConnectionContent(container.superPowers, onRetry, onConfirm, Modifier.padding(horizontal = 16.dp))
        }

        val context = LocalContext.current
        // Keyed on context only, so the factory object is rebuilt only when the context changes.
        val dispatch = remember(context) { ViewActionCallback(8, context) }

        // Keyed on both context and dialogContent, so new content yields a new update callback for
        // the existing view.
        val buttonList = remember(context, dialogContent) {
            DispatchingClickListener(context, dialogContent)
        }

        // AndroidView calls the factory once to create the view and reruns update on
        // recomposition. The view is made once, while its contents follow dialogContent.
        AndroidView(
            factory = dispatch,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            update = buttonList,
        )

        // Padding on an empty Spacer gives it 24 dp on each side, so it takes 48 dp of height,
        // plus the column's 24 dp spacing before it.
        Spacer(modifier = Modifier.padding(24.dp))
    }
}

@Composable
fun SuperPowerConnectionContent(
    superPowers: ImmutableList<*>,
    onRetry: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val rowShape = InitiumTheme.shapes.medium
    // Drawn as a 2 dp darkColor border around a lightColor fill, shaped by the theme's medium
    // shape.
    val strokeBorder = androidx.compose.foundation.BorderStroke(2.dp, darkColor)

    Surface(modifier = modifier, shape = rowShape, color = lightColor, border = strokeBorder) {
        SuperPowerConnectionBody(superPowers, onRetry, onConfirm)
    }
}

@Composable
private fun SuperPowerConnectionBody(
    superPowers: ImmutableList<*>,
    onRetry: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
) {
    androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.SpaceBetween) {
        androidx.compose.material.Text(text = "")
    }
}
