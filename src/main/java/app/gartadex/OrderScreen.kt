/*
 * Draws an order confirmation screen from the component's state and sends its clicks back to the
 * component. OrderScreen collects the state and hands off message screens. It shows loading and
 * error overlays, then places OrderContent in a vertical scroll stretched to at least the visible
 * height. OrderContent picks the middle block by isEsim and pins the confirm button to the bottom
 * with a weighted spacer. The private and internal helpers each turn plain strings into one card
 * or row, hiding optional lines whose text is empty.
 */
package app.gartadex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.designsystem.navbar.InitiumTopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.designsystem.progressindicator.CircularProgressIndicator
import app.mnp.number.ErrorComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import spacer.SpacerComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import androidx.compose.material.Scaffold
import ui.divider.Divider

/**
 * As an extension on OrderComponentImpl, this reads events, viewModel and the click handlers
 * straight from the component, so it can only be called with a component in scope.
 */
@Composable
internal fun OrderComponentImpl.OrderScreen(modifier: Modifier = Modifier, isEsim: Boolean) {
    // Each new value emitted by events recomposes the whole screen, so every field used below is
    // always read from the latest state.
    val state by events.collectAsState()
    // This runs during composition, not in an effect, so onMessageScreen is invoked again on every
    // recomposition while messageScreen stays non-null.
    state.messageScreen?.let { onMessageScreen(it) }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            InitiumTopAppBar(
                title = {
                    Text(
                        state.localization.toolbarText,
                        color = AppTheme.colors.label.primary,
                        style = AppTheme.typography.title
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onBackClicked() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        content = {
            // The order's request: a progress dialog while it runs; its failure, an alert whose retry
            // confirms again and whose OK dismisses the error (the view model's onDismissClicked).
            if (state.isLoading) Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
            @Suppress("UNCHECKED_CAST")
            if (state.error.isNotBlank()) ErrorComponent(state.localization.errorTitle, state.error, state.localization.retry, { onConfirmClicked() },
                { viewModel.scope.launch(block = OnDismissClicked(viewModel, null) as suspend CoroutineScope.() -> Unit) })
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // Inside verticalScroll the Column is measured with an unbounded height, so the
                // viewport height has to be read here, outside the scroll, to be passed down as a
                // minimum.
                val viewportHeight = maxHeight
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The minimum height lets the spacer in OrderContent push the button to the
                    // bottom when the content is short. Taller content simply scrolls.
                    OrderContent(
                        state = state,
                        isEsim = isEsim,
                        modifier = Modifier.heightIn(min = viewportHeight),
                        onButtonClick = { onConfirmClicked() }
                    )
                }
            }
        }
    )
}

@Composable
internal fun OrderContent(
    state: OrderComponent.State,
    isEsim: Boolean,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().clip(InitiumTheme.shapes.medium)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                val loc = state.localization
                val data = state.portationData
                // With no portationData all four texts fall back to empty strings. The card is
                // still drawn, showing only the tariff title.
                PricePlanInfoContent(
                    loc.tariffName,
                    discount = data?.discountText.orEmpty(),
                    planName = data?.pricePlanName.orEmpty(),
                    amountWithDiscount = data?.amountWithDiscount.orEmpty(),
                    amount = data?.pricePlanAmount.orEmpty(),
                )
                Divider(color = Color.Transparent, thickness = 1.dp)
                // An eSIM order shows address, contact and comment rows. Any other order shows two
                // price rows plus the attention block further down.
                if (isEsim) {
                    DeliveryContent(state)
                } else {
                    // Each price string is shown on the right of its row, and an empty price hides
                    // that text, as OrderTextContent checks.
                    OrderTextContent(loc.numberPortation, hint = state.mnpPrice)
                    Divider(color = Color.Transparent, thickness = 1.dp)
                    OrderTextContent(loc.esimConnection, hint = state.esimPrice)
                }
            }
        }
        // This uses the same isEsim test as the card above, so the attention block appears exactly
        // when the two price rows do.
        if (!isEsim) {
            OrderAttentionBlock(state.localization.toolbarText, state.localization.errorTitle)
        }
        // Modifier.weight inside this Column takes the height left over after the other children,
        // which keeps the button at the bottom. Weight needs a finite size to share out, so
        // OrderScreen gives this Column at least the height of the screen's content area.
        SpacerComponent(Modifier.weight(1f, true))
        // Both this button and the top bar read their labels from localization, so the screen's
        // texts change with that object alone.
        InitiumStandardButton(
            text = state.localization.buttonText,
            onClick = { onButtonClick() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * A discount caption sits on top. Below it come two rows, each split into a left label and a
 * right-aligned amount, with the price with discount above the plain plan amount.
 */
@Composable
private fun PricePlanInfoContent(
    tariffName: String,
    modifier: Modifier = Modifier,
    discount: String,
    planName: String,
    amountWithDiscount: String,
    amount: String
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
    ) {
        Text(
            discount,
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption
        )
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both texts in each row take weight 1f, so each gets half the width. A long name
            // wraps inside its half rather than pushing the amount off screen.
            Text(
                tariffName,
                modifier = Modifier.weight(1f),
                color = InitiumTheme.colors.textColors.primary,
                style = AppTheme.typography.title
            )
            Text(
                amountWithDiscount,
                modifier = Modifier.weight(1f),
                color = InitiumTheme.colors.textColors.primary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                planName,
                modifier = Modifier.weight(1f),
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.caption
            )
            Text(
                amount,
                modifier = Modifier.weight(1f),
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.caption,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
private fun OrderAttentionBlock(
    title: String,
    text: String,
    modifier: Modifier = Modifier
) {
    // The background gets the shape directly instead of a clip, so only the yellow fill is
    // rounded. Children are not clipped.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.decorative.yellow.surface, InitiumTheme.shapes.medium)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            title,
            color = InitiumTheme.colors.textColors.primary,
            style = AppTheme.typography.title
        )
        Text(
            text,
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption
        )
    }
}

/**
 * Empty value or hint hides that text. For example, passing only title gives a single-line row,
 * and passing only hint gives a title on the left with the hint on the right.
 */
@Composable
internal fun OrderTextContent(
    title: String,
    modifier: Modifier = Modifier,
    value: String = "",
    hint: String = ""
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary, RectangleShape)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, unweighted children are measured first, so the hint keeps its natural width at
        // the right end. This column takes whatever width is left.
        Column(
            modifier = Modifier.weight(1f, true)
        ) {
            Text(
                title,
                color = InitiumTheme.colors.textColors.primary,
                style = AppTheme.typography.title
            )
            if (value.isNotEmpty()) {
                Text(
                    value,
                    color = InitiumTheme.colors.textColors.paragraph,
                    style = InitiumTheme.typography.body1
                )
            }
        }
        // The hint sits outside the weighted column and is centred vertically. With a two-line
        // title and value it lines up with the middle of both lines.
        if (hint.isNotEmpty()) {
            Text(
                hint,
                color = InitiumTheme.colors.textColors.primary,
                style = AppTheme.typography.title
            )
        }
    }
}

@Composable
internal fun DeliveryContent(state: OrderComponent.State, modifier: Modifier = Modifier) {
    val loc = state.localization
    val info = state.deliveryInfo
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The labels are always added, so with deliveryInfo null this becomes "г. ,ул. ,д. ,кв. ".
        // The value is therefore never empty, and its line always shows.
        OrderTextContent(
            title = loc.address,
            value = "г. ${info?.regionName ?: ""}," +
                "ул. ${info?.displayAddress?.street ?: ""},д. ${info?.displayAddress?.home ?: ""},кв. ${info?.displayAddress?.flat ?: ""}",
            hint = state.deliveryPrice
        )
        Divider(color = Color.Transparent)
        // A missing contact number or note gives an empty value, so those rows show only their
        // title.
        OrderTextContent(
            title = loc.contactNumber,
            value = info?.contactNumber.orEmpty()
        )
        Divider(color = Color.Transparent, thickness = 1.dp)
        OrderTextContent(
            title = loc.orderComment,
            value = info?.notes.orEmpty()
        )
    }
}
