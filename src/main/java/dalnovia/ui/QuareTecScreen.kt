/*
 * Builds the main screen as a Scaffold whose top bar, bottom bar and body all take their text from
 * the localization in the store's current state. The bar and content functions are extensions on
 * State.Localization, so they read fields such as price, title and content straight from it.
 * Clicks go back to the component through method references passed in as callbacks.
 */
package dalnovia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
internal fun QuareTecMainComponent.State.Localization.mainBottomBar(
    onOrderCreate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The shadow comes before the padding, so it traces the outer bounds of the bar with 12dp
    // rounded top corners. The padding then insets the contents by 16dp on each side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 16.dp,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                spotColor = DefaultShadowColor.copy(alpha = 0.12f)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The text column and the button both have weight 1f, so they split the padded width
        // evenly. For example, a 360dp row minus 32dp of padding leaves 164dp for each.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = price,
                style = InitiumTheme.typography.h4
            )
            Text(
                text = priceSubtitle,
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.body2
            )
        }
        // Clipping to 8dp rounded corners after the weight shapes only the button, not the row.
        InitiumStandardButton(
            text = orderButton,
            onClick = onOrderCreate,
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
        )
    }
}

@Composable
internal fun QuareTecMainComponent.State.Localization.mainContent(
    modifier: Modifier = Modifier
) {
    // Any modifier from the caller, such as the Scaffold padding, is applied first, and
    // fillMaxSize is added after it.
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // ContentScale.Crop scales the image to cover its full-width bounds and cuts off whatever
        // overflows, so the image is never letterboxed.
        Image(
            painter = painterResource(id = R.drawable.web_background),
            contentDescription = "Fixed Internet Moving Background",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // The two padding calls add together, giving 16dp at the sides and 26dp above the title.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 26.dp),
            style = InitiumTheme.typography.h3
        )
        Text(
            text = content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.subtitle1Medium
        )
    }
}

@Composable
internal fun QuareTecMainScreen(
    component: DefaultQuareTecMainComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState with no initial value needs a state flow that already holds a value, and
    // every new state recomposes the whole Scaffold.
    val state by component.store.collectAsState()

    // The Scaffold measures both bars and passes their sizes in paddingValues. Applying these to
    // mainContent keeps the body from being drawn under either bar.
    Scaffold(
        modifier = modifier,
        topBar = { state.localization.mainTopBar(onBackClick = component::onBack) },
        bottomBar = { state.localization.mainBottomBar(onOrderCreate = component::onOrderCreate) },
    ) { paddingValues ->
        state.localization.mainContent(
            modifier = Modifier.padding(paddingValues)
        )
    }
}
