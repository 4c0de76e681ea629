/*
 * Collects the component's state flow and draws either a shimmer placeholder or a scrolling column
 * of offer cards, all inside a modal bottom sheet. A card click calls component.onOfferClick with
 * a flag that is true only when the offer's isBottomSheetOffer is a RemoteSource; only when the
 * flag is false is the sheet also shown. The sheet lists the join actions held in the same state,
 * and picking one hides the sheet and forwards that action's joinBeelineType to
 * component.onAction. One coroutine scope runs the suspend show and hide calls from click
 * handlers.
 */
package agnostic

import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager
import agnostic2.DefaultAgnosticComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import coil.compose.AsyncImage
import theme.AppTheme
import kotlinx.coroutines.launch
import resolver.SpecialOffer
import resolver.SpecialOfferFeature
import resolver.ValueSource

/**
 * Renders the offer list and the bottom sheet of join actions; while loading, the shimmer
 * placeholder replaces the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AgnosticContent(
    component: DefaultAgnosticComponent,
    modifier: Modifier = Modifier
) {
    // Each new value emitted by the component's state flow recomposes this function, so the
    // loading flag, offers and join actions are read from one snapshot.
    val state by component.state.collectAsState()
    // A null specialOffers gives an empty list, so the column simply renders no cards.
    val offers = state.specialOffers?.offers ?: emptyList()
    // Scope bound to this composition; sheet animations launched from it are cancelled if the
    // content leaves composition.
    val scope = rememberCoroutineScope()

    // Starts hidden; with skipHalfExpanded the sheet moves straight between hidden and fully
    // expanded.
    val sheetState = rememberModalSheetState(initialValue = ModalSheetValue.Hidden, skipHalfExpanded = true)
    // Context of the hosting view, used only to look up the eUICC system service below.
    val context = LocalContext.current
    // eSIM support requires API 28 and an enabled EuiccManager
    val isEsimSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
        (context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager)?.isEnabled == true

    // The sheet content is always composed, even while the sheet is hidden; its back chevron
    // (a null action) only closes it.
    InitiumModalBottomSheet(
        sheetContent = {
            JoinContent(
                joinBeelineTitle = state.joinBeelineTitle,
                joinBeelineActions = state.joinBeelineActions,
                modifier = Modifier,
                onClicked = { action ->
                    scope.launch { sheetState.hide() }
                    if (action != null) component.onAction(action.joinBeelineType)
                }
            )
        },
        state = sheetState.state,
        content = {
            if (state.isLoading) {
                // Replaces the whole offer list until isLoading turns false.
                AgnosticShimmerContent()
            } else {
                // Scroll state is remembered, so the scroll position survives recomposition while
                // loading stays false.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // The column scrolls vertically, so cards beyond the screen height stay
                    // reachable.
                    offers.forEach { offer ->
                        SpecialOfferCard(
                            offer = offer,
                            onClick = {
                                // A remote offer opens its own link; the others open the sheet
                                // of join actions.
                                if (offer.isBottomSheetOffer is ValueSource.RemoteSource) {
                                    // Second argument true marks the remote case; the sheet is
                                    // left hidden here.
                                    component.onOfferClick(offer, true)
                                } else {
                                    // The component is told first, synchronously; the sheet
                                    // animation below starts afterwards in the coroutine.
                                    component.onOfferClick(offer, false)
                                    // show() suspends while animating, so it must run in the scope
                                    // rather than directly in the click lambda.
                                    scope.launch { sheetState.show() }
                                }
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Builds one card: a 150dp image, header, paragraph, optional feature rows and a full-width button
 * that calls onClick. The caller's modifier is applied to the outer box and is also chained into
 * several inner elements.
 */
@Composable
private fun SpecialOfferCard(
    offer: SpecialOffer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shadow comes before background so both use the medium shape and the 8dp shadow sits under
    // the filled card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(8.dp, shape = AppTheme.shapes.medium)
            .background(AppTheme.colors.surface.on.defaultColor.lvl1, AppTheme.shapes.medium)
    ) {
        // Inner 16dp padding keeps the content off the card's edges.
        Column(
            modifier = modifier.padding(16.dp)
        ) {
            // Fixed 150dp height regardless of the image's own size; the image is centered inside.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .then(modifier),
                contentAlignment = Alignment.Center
            ) {
                // Crop fills the whole 150dp box and cuts off what overflows; the header text
                // doubles as the accessibility description.
                AsyncImage(
                    model = offer.imageUrl,
                    contentDescription = offer.headerText,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // 16dp gap between the image and the header.
            Spacer(modifier = modifier.height(16.dp))

            Text(
                text = offer.headerText,
                style = AppTheme.typography.title,
                color = AppTheme.colors.label.primary
            )

            Spacer(modifier = modifier.height(8.dp))

            Text(
                text = offer.paragraphText,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.label.secondary
            )

            // With no features both the spacer and the rows are skipped, so no extra 16dp gap
            // appears.
            if (offer.features.isNotEmpty()) {
                Spacer(modifier = modifier.height(16.dp))
                // Each feature gets 4dp of padding above and below, so adjacent rows sit 8dp
                // apart.
                offer.features.forEach { feature ->
                    OfferFeatureRow(
                        feature = feature,
                        modifier = modifier.padding(vertical = 4.dp)
                    )
                }
            }

            // 16dp gap separates the last text or feature row from the button.
            Spacer(modifier = modifier.height(16.dp))

            // The button spans the card width and receives the caller's onClick unchanged.
            InitiumStandardButton(
                text = offer.buttonText,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * One feature line: a 24dp icon, a 12dp gap, then the text, all centered vertically.
 */
@Composable
private fun OfferFeatureRow(
    feature: SpecialOfferFeature,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The feature text is reused as the icon's content description.
        AsyncImage(
            model = feature.iconUrl,
            contentDescription = feature.text,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = feature.text,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.label.primary
        )
    }
}
