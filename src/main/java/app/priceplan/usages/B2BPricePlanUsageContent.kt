/*
 * Draws the price plan usage screen from the state flow of an ExtraPackageView and routes the
 * user's actions back to that same object. B2BPricePlanUsageContent collects the state, wraps a
 * Scaffold with the top bar and main content inside a modal bottom sheet, and opens the sheet when
 * the state reports a connected one-time service. B2BPricePlanUsageMainContent chooses between a
 * success view and a list view with notifications, category usage, extra internet packages and a
 * details button. The sheet state is created once at the top and handed down, so the sheet's own
 * dismiss and a package's connect button both hide the same sheet.
 */
package app.priceplan.usages

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.designsystem.inlinemessage.InlineMessage
import app.designsystem.inlinemessage.InlineMessageType
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import extrapackage.ExtraPackageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun B2BPricePlanUsageContent(
    viewEventHandler: ExtraPackageView,
    modifier: Modifier = Modifier
) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen stops reading
    // state while it is in the background.
    val producedState by viewEventHandler.state.collectAsStateWithLifecycle()
    // This scope belongs to the composition; coroutines launched in it, such as the hide on
    // dismiss, are cancelled when this content leaves the composition.
    val scope = rememberCoroutineScope()
    // Created hidden; in this code the sheet opens only through the effect below, and the same
    // state object is passed to the main content so its connect buttons can close it.
    val sheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Nothing is drawn until the first state has been produced.
    val state = producedState ?: return

    // Keyed on the flag, the effect restarts each time the flag flips: false to true opens the
    // sheet, while true to false leaves the sheet as it is because there is no hide branch.
    LaunchedEffect(key1 = state.isOneTimeServiceConnected ) {
        if (state.isOneTimeServiceConnected) {
            sheetState.show()
        }
    }

    // The sheet texts come from extraPackageBottomSheetInfo; when that is null, the title,
    // subtitle and both button texts are all passed on as null.
    InitiumModalBottomSheet(
        modifier = modifier,
        state = sheetState.state,
        sheetContent = {
            val connectExtraPackageState = state.connectExtraPackageState
            val choosePackageText = state.localization.choosePackageText
            val extraInternetPackages = state.extraInternetPackagesInfo
            val bottomSheetTitle = state.extraPackageBottomSheetInfo?.title
            val bottomSheetSubtitle = state.extraPackageBottomSheetInfo?.subtitle
            val bottomSheetButtonText = state.extraPackageBottomSheetInfo?.buttonText
            val bottomSheetDismissButtonText = state.extraPackageBottomSheetInfo?.dismissButtonText
            B2BExtraPackageBottomSheetContent(
                connectState = connectExtraPackageState,
                choosePackageText = choosePackageText,
                event = extraInternetPackages,
                title = bottomSheetTitle,
                subtitle = bottomSheetSubtitle,
                confirmText = bottomSheetButtonText,
                cancelText = bottomSheetDismissButtonText,
                // A picked package orders its offer; the confirm button executes that order.
                onPackageSelected = { viewEventHandler.showOfferDetails(it.offerData) },
                onConfirmClick = viewEventHandler::onOpenDetailsClicked,
                modifier = Modifier.fillMaxWidth(),
                onDismiss = {
                    scope.launch {
                        // hide() is a suspend call, so it runs in the composition scope rather
                        // than directly inside the click callback.
                        sheetState.hide()
                    }
                }
            )
        },
        content = {
            Scaffold(
                topBar = {
                    PricePlanUsageTopBar(
                        state = state,
                        scope = scope,
                        viewEventHandler = viewEventHandler
                    )
                },
                content = {
                    B2BPricePlanUsageMainContent(
                        state = state,
                        sheetState = sheetState,
                        navigateToMain = viewEventHandler::onConnectClicked,
                        // A package row lists the offers of its action type to choose from.
                        onExtraServiceClick = { item -> item.type?.let { viewEventHandler.showError(it) } },
                        onGalravelClick = viewEventHandler::onRetryClicked
                    )
                }
            )
        }
    )
}

/**
 * The screen's top bar: the category name as title and a back arrow that leaves the screen.
 */
@Composable
fun PricePlanUsageTopBar(
    state: ExtraPackageView.ExtraPackageState,
    scope: CoroutineScope,
    viewEventHandler: ExtraPackageView
) {
    // A null appBarText shows an empty title rather than dropping the title slot.
    InitiumTopAppBar(
        title = { Text(text = state.appBarText ?: "") },
        navigationIcon = {
            IconButton(onClick = viewEventHandler::onBackClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    )
}

/**
 * Shows either the success view or the usage list, depending on isOneTimeServiceConnected, inside
 * one vertically scrolling column.
 */
@Composable
fun B2BPricePlanUsageMainContent(
    state: ExtraPackageView.ExtraPackageState,
    sheetState: ModalSheetState,
    navigateToMain: () -> Unit,
    onExtraServiceClick: (ExtraPackageView.ExtraInternetPackage) -> Unit,
    modifier: Modifier = Modifier,
    onGalravelClick: () -> Unit
) {
    // Its own scope lets each connect click hide the shared sheet without waiting for the
    // animation.
    val scope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(state = rememberScrollState())
    ) {
        // When connected, only the status screen is drawn; with null statusScreenData the column
        // stays empty.
        if (state.isOneTimeServiceConnected) {
            state.statusScreenData?.let { statusScreenData ->
                SuccessfullyConnectedServiceContent(
                    title = statusScreenData.title,
                    subtitle = statusScreenData.subtitle,
                    buttonText = statusScreenData.buttonText ?: "",
                    onButtonClick = navigateToMain
                )
            }
        } else {
            // Each notification appears only with a non-null, non-empty title, so a title of ""
            // hides the message even when its subtitle has text; the subtitle itself may still be
            // null.
            state.errorNotificationData?.title?.takeIf { it.isNotEmpty() }?.let {
                InlineMessage(
                    type = InlineMessageType.NegativeType,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    title = state.errorNotificationData?.title,
                    message = state.errorNotificationData?.subtitle,
                    false,
                    false,
                    {}
                )
            }

            // The warning follows the same non-empty-title rule and is drawn below the error, so
            // with both present the error comes first.
            state.warningNotificationData?.title?.takeIf { it.isNotEmpty() }?.let {
                InlineMessage(
                    type = InlineMessageType.WarningType,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    title = state.warningNotificationData?.title,
                    message = state.warningNotificationData?.subtitle,
                    false,
                    false,
                    {}
                )
            }

            // One usage block is drawn per category, in list order; a null list draws none.
            state.items?.let { list ->
                list.forEach { item ->
                    B2BPricePlanUsageByCategoryContent(
                        item = item,
                        modifier = modifier.padding(16.dp)
                    )
                }
            }

            // The info message comes after the category blocks, so it sits below the usage data.
            state.infoNotificationData?.title?.takeIf { it.isNotEmpty() }?.let {
                InlineMessage(
                    type = InlineMessageType.InformativeType,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    title = state.infoNotificationData?.title,
                    message = state.infoNotificationData?.subtitle,
                    false,
                    false,
                    {}
                )
            }

            val localization = state.localization
            // A null extraInternetPackages list draws no rows, and every row uses the same
            // localized connect label.
            state.extraInternetPackages?.forEach { item ->
                B2BExtraInternetPackageContent(
                    title = item.name,
                    description = item.description,
                    price = item.price,
                    buttonText = localization.connectText,
                    onConnectClick = {
                        scope.launch {
                            // The hide is launched rather than awaited, so onExtraServiceClick
                            // below runs at once while the sheet is still closing.
                            sheetState.hide()
                        }
                        onExtraServiceClick(item)
                    },
                    modifier = modifier.padding(16.dp)
                )
            }

            // This button is always drawn last in the list view, after any package rows.
            ShowGalravelButton(
                modifier = modifier.padding(16.dp),
                text = localization.openDetailsText,
                onClick = onGalravelClick
            )
        }
    }
}

/**
 * A full-width outlined text button: the whole bordered box takes the click, and the default
 * onClick does nothing.
 */
@Composable
fun ShowGalravelButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppTheme.colors.label.disabled,
                shape = AppTheme.shapes.small
            )
            .clickable { onClick() }
    ) {
        // The 12 dp padding sits inside the border and sets the button's height around the text.
        Text(
            text = text,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.button,
            modifier = Modifier.padding(12.dp)
        )
    }
}

/**
 * A centered success view with a fixed 104 dp image, an optional title and subtitle, and a
 * full-width button at the bottom.
 */
@Composable
fun SuccessfullyConnectedServiceContent(
    title: String?,
    subtitle: String?,
    buttonText: String,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxHeight()
    ) {
        // This spacer and the one below the subtitle are both weighted 1f, so leftover height is
        // split evenly and the image and texts sit midway above the button.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.archive_circle),
            contentDescription = "success",
            modifier = modifier.size(104.dp)
        )
        // A null title or subtitle is left out entirely, and the next element moves up to take its
        // place.
        title?.let {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
                modifier = modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp)
            )
        }
        subtitle?.let {
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.subtitle,
                modifier = modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp)
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        // The caller passes "" when the status data has no button text, so the button is still
        // shown, just without a label.
        InitiumStandardButton(
            text = buttonText,
            onClick = onButtonClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
