/*
 * Builds a Compose screen for roaming product details that sits under a modal bottom sheet for
 * confirming a connection. The component's state flow is collected once and shared by both the
 * sheet and the main content. A LaunchedEffect hands that state and the sheet state to
 * hideBottomSheetEffect. The sheet's body and its button callbacks depend on
 * confirmConnectionStatus, and only the CONFIRM case ever calls component.onConfirmConnection.
 * ProductDetails and ServiceAccordeonDetails lay out the description, the package groups and the
 * FAQ entries, with HTML turned into plain text.
 */
@file:JvmName("B2BRoamingDetailsScreenContentKt")

package my.beeline.hub.feature.b2broaming.ui.productDetails

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.ui.cards.Card
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.Accordeon
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.designsystem.progressindicator.CircularProgressIndicator
import roaming.ui.RoamingPackageItem
import app.designsystem.text.Text
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView.ConfirmActionBottomSheetData
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView.ConfirmConnectionStatus
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun B2BRoamingDetailsScreenContent(
    component: DefaultB2BRoamingDetailsComponent,
    modifier: Modifier = Modifier
) {
    // Hiding the sheet is a suspend call, so the button callbacks launch it in this scope. The
    // scope is cancelled when this composable leaves the composition.
    val compScope = rememberCoroutineScope()

    // collectAsState hands back the MutableState it writes into; the sheet helpers take it as such.
    @Suppress("UNCHECKED_CAST")
    val state = component.state.collectAsState() as MutableState<ProductDetailsView.State>
    // The sheet starts hidden, so nothing appears in it until something shows it.
    val modalSheetState = rememberModalSheetState(initialValue = ModalSheetValue.Hidden, true)

    // The effect runs on the first composition and restarts each time hideBottomSheet changes. If
    // the value repeats, it does not run again.
    LaunchedEffect(key1 = state.value.hideBottomSheet) {
        hideBottomSheetEffect(modalSheetState, state)
    }

    // The sheet content and the screen content read the same state object and sheet state, so a
    // single state change updates both.
    InitiumModalBottomSheet(
        sheetContent = {
            BottomSheetContent(state, modalSheetState, compScope, component)
        },
        state = modalSheetState.state,
        content = {
            DetailsScreenContentLambda(modifier, state, component, compScope, modalSheetState).invoke(currentComposer, 0)
        })
}

@Composable
private fun BottomSheetContent(
    state: State<ProductDetailsView.State>,
    modalSheetState: ModalSheetState,
    compScope: CoroutineScope,
    component: DefaultB2BRoamingDetailsComponent
) {
    // The when covers all three statuses. LOADING and ERROR pass callbacks that only hide the
    // sheet, so a connection is requested only from CONFIRM.
    when (state.value.confirmConnectionStatus) {
        ConfirmConnectionStatus.CONFIRM -> {
            ConfirmConnectionWithActionsBottomSheet(state.value.confirmConnectionStatus,
                state.value.confirmActionBottomSheetData,
                onConfirmClick = {
                    compScope.launch {
                        // Both calls run in sequence in one coroutine. onConfirmConnection runs
                        // only after hide returns. If the scope is cancelled first, for example
                        // because the screen is left, no connection is requested.
                        modalSheetState.hide()
                        component.onConfirmConnection()
                    }
                },
                onDismiss = {
                    compScope.launch {
                        modalSheetState.hide()
                    }
                }
            )
        }
        // The LOADING branch of ConfirmConnectionWithActionsBottomSheet draws no buttons, so
        // neither callback here can fire from that view.
        ConfirmConnectionStatus.LOADING -> {
            ConfirmConnectionWithActionsBottomSheet(state.value.confirmConnectionStatus,
                state.value.confirmActionBottomSheetData,
                onConfirmClick = {
                    compScope.launch {
                        modalSheetState.hide()
                    }
                },
                onDismiss = {
                    compScope.launch {
                        modalSheetState.hide()
                    }
                }
            )
        }
        // In the ERROR view, only onDismiss is attached to a button, so onConfirmClick here is
        // never reached.
        ConfirmConnectionStatus.ERROR -> {
            ConfirmConnectionWithActionsBottomSheet(state.value.confirmConnectionStatus,
                state.value.confirmActionBottomSheetData,
                onConfirmClick = {
                    compScope.launch {
                        modalSheetState.hide()
                    }
                },
                onDismiss = {
                    compScope.launch {
                        modalSheetState.hide()
                    }
                }
            )
        }
    }
}

@Composable
fun ConfirmConnectionWithActionsBottomSheet(
    currentStatus: ConfirmConnectionStatus,
    confirmActionBottomSheetData: ConfirmActionBottomSheetData?,
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (currentStatus) {
            ConfirmConnectionStatus.CONFIRM -> {
                // The title shows only when both the data and its title are non-null. With null
                // data, the CONFIRM view renders an empty column.
                confirmActionBottomSheetData?.title?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.label.primary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline
                    )
                }
                // Null and empty subtitles are both skipped. The fallback to "" only satisfies the
                // non-null parameter type.
                if (!confirmActionBottomSheetData?.subtitle.isNullOrEmpty()) {
                    Text(
                        text = confirmActionBottomSheetData?.subtitle ?: "",
                        modifier = Modifier
                            .padding(top = 8.dp),
                        color = AppTheme.colors.label.tretiary,
                        style = AppTheme.typography.body
                    )
                }

                // Each button appears only when its own text is non-null. If both texts are null,
                // the user cannot confirm from this sheet.
                confirmActionBottomSheetData?.buttonText?.let {
                    InitiumStandardButton(
                        text = it,
                        onClick = onConfirmClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp),
                    )
                }
                // The secondary colours set this button apart from the confirm button above it.
                confirmActionBottomSheetData?.dismissButtonText?.let {
                    InitiumStandardButton(
                        text = it,
                        onClick = onDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        colors = InitiumButtonDefaults.Colors.secondary(),
                    )
                }
            }
            ConfirmConnectionStatus.LOADING -> {
                // The 82dp vertical padding around the 48dp indicator gives the loading view a
                // fixed height of 212dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 82.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                    )
                }
            }
            ConfirmConnectionStatus.ERROR -> {
                confirmActionBottomSheetData?.title?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.label.primary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline
                    )
                }
                // The ERROR view reuses buttonText, but the button calls onDismiss rather than
                // onConfirmClick.
                confirmActionBottomSheetData?.buttonText?.let {
                    InitiumStandardButton(
                        text = it,
                        onClick = onDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun ConnectRoamingWithPriceContent(
    priceText: String,
    availabilityText: String,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A flat, rectangular card with elevation 8 holds two unstyled text lines above a full-width
    // button. No text is checked for emptiness.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        containerColor = InitiumTheme.colors.backgroundColors.primary,
        elevation = 8f
    ) {
        Column {
            Text(text = priceText)
            Text(text = availabilityText)
            InitiumStandardButton(
                text = buttonText,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun ProductDetails(
    description: String?,
    packageDetailsList: ImmutableList<BundleGroup>?,
    relatedFaqArticles: ImmutableList<Accordeon>?,
    modifier: Modifier = Modifier
) {
    // The column scrolls by itself, so it should not be placed inside another vertically scrolling
    // parent with unbounded height. A null input skips its section.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
    ) {
        description?.let {
            Text(
                text = it,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title
            )
        }
        // Each bundle group becomes one item with a 16dp gap above it. An empty or null list draws
        // nothing.
        packageDetailsList?.forEach { packageDetails ->
            RoamingPackageItem(
                packageDetails,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                iconBackgroundColor = InitiumTheme.colors.backgroundColors.secondary
            )
        }
        // An empty but non-null list still adds the accordeon column, which contributes only its
        // 8dp top padding.
        relatedFaqArticles?.let {
            ServiceAccordeonDetails(
                accordeons = relatedFaqArticles.toPersistentList(),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun ServiceAccordeonDetails(
    accordeons: ImmutableList<Accordeon>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(top = 8.dp)
    ) {
        // Every entry draws two texts. A null name still leaves an empty title line with its 16dp
        // padding.
        accordeons.forEach {
            Text(
                text = it.name ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
                modifier = Modifier.padding(top = 16.dp)
            )
            // fromHtml parses the content and toString keeps only its characters, so links and
            // styling are lost. For example, "<b>Rates</b><br>apply" shows as "Rates" and "apply"
            // on two lines. Null content gives an empty line.
            Text(
                text = HtmlCompat.fromHtml(it.content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.body,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    }
}
