/*
 * Renders the dashboard offer card for the agnostic state. It is a column with a rounded top that
 * holds an illustration, a title, a subtitle, a second image and a full-width button. Its text
 * comes from the content part of the component's state, which is collected as Compose state, so
 * the card recomposes when that state changes. The button hands control to the caller's
 * openNumberPurchase callback.
 */
package app.dashboard.agnostic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.collectAsComposeState
import app.di5.DashboardOffersContract
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.R

@Composable
internal fun AgnosticDashboardContent(
    component: DashboardOffersContract,
    modifier: Modifier = Modifier,
    openNumberPurchase: () -> Unit,
) {

    // The content may be null. Each text below then falls back to an empty string instead of being
    // hidden, so the layout keeps its shape.
    val state = component.state.collectAsComposeState().value.content

    // The clip comes before the background, so the lvl1 fill takes the rounded top corners.
    // Padding comes last, which puts the 16 dp inside the coloured area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .background(AppTheme.colors.lvl1, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Padding applied inside the fixed 150 dp size takes space from the drawing, leaving it
        // 134 dp of height.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_call_illustration),
            contentDescription = null,
            modifier = Modifier.size(150.dp).padding(bottom = 16.dp)
        )

        Text(text = state?.contentTitle ?: "", style = AppTheme.typography.title)

        // The subtitle is centred and cut to two lines with an ellipsis, while the title above has
        // no line limit.
        Text(
            text = state?.contentSubtitle ?: "",
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.colors.label.secondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body,
        )

        Image(
            painter = painterResource(R.drawable.ic_foundation_taxi),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )

        // A tap goes straight to openNumberPurchase and does not read or change the component's
        // state.
        InitiumStandardButton(
            text = state?.joinButtonText ?: "",
            onClick = openNumberPurchase,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp)
        )

    }
}
