package my.beeline.hub.ui.dashboard.presentation.agnostic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.AgnosticDashboardComponent
import my.beeline.hub.ui.dashboard.di.PreviewAgnosticDashboardComponent

@Composable
fun AgnosticDashboardContent(
    component: AgnosticDashboardComponent,
    modifier: Modifier = Modifier,
) {
    // Collecting with lifecycle awareness stops reading the flow while the screen is below the
    // started state; the last value is still drawn.
    val state = component.state.collectAsStateWithLifecycle().value
    // Clip comes before background so the surface colour is cut to the rounded top corners; the
    // padding is applied inside that coloured area.
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundSurfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Decorative images carry no content description, so accessibility services skip them.
        Image(
            painter = painterResource(id = R.drawable.ic_need_call),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
        // Content is nullable in the shared state, so both texts fall back to an empty string and
        // keep their spacing instead of failing.
        Text(
            text = state.content?.contentTitle ?: "",
            style = InitiumTheme.typography.h4
        )
        // Subtitle is centred and capped at two lines, ending in an ellipsis, so long localized
        // text cannot push the bottom image down.
        Text(
            text = state.content?.contentSubtitle ?: "",
            modifier = Modifier.padding(top = 8.dp),
            color = InitiumTheme.colors.textColors.secondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = InitiumTheme.typography.body2,
        )
        Image(
            painter = painterResource(id = R.drawable.ic_sim_chips),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
    }
}

@Composable
@Preview
private fun WeldeTecDashboardScreenPreview() {
    InitiumTheme {
        AgnosticDashboardContent(
            PreviewAgnosticDashboardComponent()
        )
    }
}
