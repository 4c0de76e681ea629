/*
 * Renders a roaming screen from a view-model state flow: a tab row and horizontal pager whose page
 * count comes from the localized tab titles, with page 0 for picking a country and browsing its
 * offers and every other page for connected services. A modal bottom sheet, hidden at start, holds
 * a country search field and list. Each keystroke is forwarded to the component, and tapping a
 * country hides the keyboard and the sheet and reports the choice. Offers are drawn as cards built
 * from bundle-group rows and a price footer. The composables keep only local UI state (pager
 * position, sheet visibility, search text) and pass every user action out as a callback.
 */
package roaming.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon
import app.designsystem.icons.CrossDefaultOutlinedIcon
import app.designsystem.icons.ExclamationMarkTriangleOutlinedIcon
import app.designsystem.progressindicator.CircularProgressIndicator
import my.beeline.hub.designsystem.component.shimmer.shimmer
import designsystem.tabs.InitiumTabRow
import designsystem.tabs.InitiumTextTab
import app.designsystem.text.Text
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import coil.compose.AsyncImage
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import designsystem.icon.Icon
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.designsystem.foundation.InitiumTheme
import roaming.ConnectedServicesContract
import theme.AppTheme

/**
 * Connects the component to the UI. It collects the view-model state, owns the pager, sheet and
 * coroutine scope, and turns sheet events into component calls. Callers supply only the modifier,
 * which is applied to the tabbed content and not to the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun B2BRoamingScreenContent(
    component: DefaultB2BRoamingComponent,
    modifier: Modifier
) {
    // Every emission of uiState recomposes this function, and both the sheet and the pager read
    // from this one snapshot.
    val state by component.viewModel.uiState.collectAsState()

    // The page count is a lambda, so it is read again as the localization changes. With two titles
    // the pages are 0 and 1. With an empty title list the pager has no pages at all.
    val pagerState = rememberPagerState(
        pageCount = { state.localization.tabsTitle.size }
    )
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and is opened only by the country selector on page 0.
    val sheetState = rememberModalSheetState(ModalSheetValue.Hidden, false)

    val keyboardController = LocalSoftwareKeyboardController.current

    // The effect is keyed on the flag, so it runs again only when the value changes. If the flag
    // stays true after the user swipes back to page 0, the pager does not jump again until the
    // flag goes false and then true. Reaching page 1 then fires the currentPage effect in
    // RoamingContent, which loads the connected services.
    LaunchedEffect(state.showConnectedPage) {
        if (state.showConnectedPage) {
            pagerState.animateScrollToPage(1)
        }
    }
    InitiumModalBottomSheet(
        sheetContent = {
            SearchCountryBottomSheetContent(
                visible = state.isLoadingCountries,
                placeholderText = state.localization.searchText,
                chooseCountryText = state.localization.chooseCountryText,
                countries = state.countries,
                onValueChange = {
                    component.onSearchQueryChanged(it)
                },
                onCountryClick = {
                    keyboardController?.hide()
                    scope.launch {
                        // hide() suspends until its animation ends, so it runs in a launched
                        // coroutine. onCountrySelected is called right away and does not wait for
                        // the sheet to close.
                        sheetState.hide()
                    }
                    component.onCountrySelected(it)
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                onDismiss = {
                    keyboardController?.hide()
                    scope.launch {
                        // Dismissing only hides the keyboard and the sheet. No component call is
                        // made, so whatever search query was already sent stays in effect.
                        sheetState.hide()
                    }
                }
            )
        },
        state = sheetState.state,
        content = {
            RoamingContent(
                state = state,
                pagerState = pagerState,
                onSelectCountry = {
                    scope.launch {
                        // show() suspends during the opening animation, so it runs in a launched
                        // coroutine on this composition's scope.
                        sheetState.show()
                    }
                },
                onConnectedServicesClick = component::onConnectedServicesClick,
                onConnectedServiceDetailsClick = component::onConnectedServiceDetailsClick,
                modifier = modifier,
                onProductClick = component::onProductClick,
            )
        }
    )
}

/**
 * Lays out the loading dialog, the tabs and the pager. It holds no state of its own besides a
 * coroutine scope for tab clicks, and takes the pager state from its caller so the screen and the
 * tabs see the same page.
 */
@Composable
fun RoamingContent(
    state: ConnectedServicesContract.State,
    pagerState: PagerState,
    onSelectCountry: () -> Unit,
    onConnectedServicesClick: () -> Unit,
    onConnectedServiceDetailsClick: (String) -> Unit,
    modifier: Modifier,
    onProductClick: (String, BlsOffer) -> Unit,
) {
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier
    ) {
        // The empty onDismissRequest means back presses and taps outside cannot close the dialog.
        // It goes away only when isLoading becomes false. The dialog opens in its own window above
        // the column.
        if (state.isLoading) {
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
        // selectedTabIndex follows currentPage, which changes during a swipe as well, so the
        // indicator moves with the pager and not only on tab taps.
        InitiumTabRow(
            selectedTabIndex = pagerState.currentPage
        ) {
            state.localization.tabsTitle.forEachIndexed { index, title ->
                InitiumTextTab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            // Tapping a tab only scrolls the pager. Loading the connected services
                            // is left to the currentPage effect, so taps and swipes take the same
                            // path.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    title = title
                )
            }
        }

        // Opening the connected page (tap or swipe) loads its services.
        LaunchedEffect(pagerState.currentPage) {
            // The effect runs again every time the page changes. For example, moving 1 → 0 → 1
            // calls onConnectedServicesClick twice.
            if (pagerState.currentPage == 1) onConnectedServicesClick()
        }
        // weight(1f) gives the pager all the height left below the tab row. Page 0 shows country
        // details, and every other index falls to the else branch and shows the connected
        // services, with a null list shown as empty.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) { page ->
            when (page) {
                // Page 0 scrolls vertically on its own.
                0 -> RoamingDetailsContent(
                    state = state,
                    onSelectCountryClick = onSelectCountry,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    onProductClick = onProductClick,
                )
                else -> app.roaming.connected.RoamingServicesContent(
                    items = state.connectedServices.orEmpty(),
                    notification = state.connectedServicesNotificationData,
                    onItemClick = onConnectedServiceDetailsClick,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        }
    }
}

/**
 * Builds the bottom sheet body: a title row with a close icon, a search field, an optional spinner
 * and the country list. `visible` controls only the spinner, not the sheet. A null country list
 * hides the list, while an empty list draws an empty one.
 */
@Composable
fun SearchCountryBottomSheetContent(
    visible: Boolean,
    placeholderText: String,
    chooseCountryText: String,
    countries: ImmutableList<String>?,
    onValueChange: (String) -> Unit,
    onCountryClick: (String) -> Unit,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    // The query lives only here, so the parent gets each change through onValueChange but never
    // sets the text. It is reset to empty on the clear icon and on a country tap. Closing the
    // sheet with the cross leaves it unchanged.
    var query by remember {
        mutableStateOf("")
    }
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = chooseCountryText,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title
            )
            // The close icon has no content description, and its 24dp clickable area is the icon
            // itself.
            Icon(
                painter = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(currentComposer, 0),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onDismiss()
                    }
            )
        }
        // Each edit sends the whole new text to the parent before updating the local state. The
        // trailing clear icon empties the local text and also sends "" so the parent's search is
        // reset too.
        OutlinedTextField(
            value = query,
            onValueChange = {
                onValueChange.invoke(it)
                query = it
            },
            modifier = Modifier
                .padding(vertical = 16.dp),
            textStyle = AppTheme.typography.subtitle,
            placeholder = {
                Text(text = placeholderText)
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        onClick = {
                            query = ""
                            onValueChange("")
                        }
                    )
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = InitiumTheme.colors.backgroundColors.secondary
            )
        )
        // The spinner and the list are independent checks, so the spinner can show above an
        // existing list while a new search is loading.
        if (visible) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        // Choosing a country clears the local query first, but that reset is not sent to the
        // parent through onValueChange.
        if (countries != null) {
            CountryListContent(
                countries = countries,
                onCountryClick = {
                    query = ""
                    onCountryClick(it)
                }
            )
        }
    }
}

/**
 * Shows one full-width clickable text row per country name, in list order. Items have no key, so
 * rows are matched by position.
 */
@Composable
fun CountryListContent(
    countries: ImmutableList<String>,
    onCountryClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
                bottom = 24.dp
            )
    ) {
        items(
            items = countries
        ) { country ->
            Text(
                text = country,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The vertical padding is applied after clickable, so it sits inside the
                        // touch target and each row's tap area includes its 12dp top and bottom
                        // padding.
                        onCountryClick.invoke(country)
                    }
                    .padding(vertical = 12.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.subtitle
            )
        }
    }
}

/**
 * Builds page 0: an intro text, a clickable country selector, an optional warning notification and
 * one card per available offer. The offers list also decides how the selector looks.
 */
@Composable
fun RoamingDetailsContent(
    state: ConnectedServicesContract.State,
    onSelectCountryClick: () -> Unit,
    modifier: Modifier,
    onProductClick: (String, BlsOffer) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        val texts = state.localization
        Text(
            text = texts.chooseCountryToConnectText,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body2
        )
        // A null list means no country-specific products yet, and the selector shows only the
        // country caption. Any non-null list, even an empty one, switches it to a label plus the
        // selected country name.
        val offers = state.availableProducts
        // The clip comes before the border, background and clickable, so the press ripple is kept
        // inside the rounded medium shape. The whole row, chevron included, opens the sheet.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .clip(AppTheme.shapes.medium)
                .border(
                    1.dp,
                    SolidColor(AppTheme.colors.border.default),
                    AppTheme.shapes.medium
                )
                .background(
                    InitiumTheme.colors.backgroundColors.secondary,
                    AppTheme.shapes.medium
                )
                .clickable {
                    onSelectCountryClick.invoke()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (offers != null) {
                // The text column takes 70% of the row width, which leaves room for the chevron at
                // the end.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                ) {
                    Text(
                        text = texts.countryText,
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.label
                    )
                    // A missing country name shows as an empty line, so the row height stays the
                    // same.
                    Text(
                        text = state.selectedCountryName.orEmpty(),
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.caption
                    )
                }
            } else {
                Text(
                    text = texts.countryText,
                    modifier = Modifier.padding(16.dp),
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.caption
                )
            }
            Icon(
                painter = ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(currentComposer, 0),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp),
                tint = AppTheme.colors.label.secondary
            )
        }
        val notification = state.notificationData
        // The notification needs a non-null title. A null subtitle is allowed and is simply left
        // out by RoamingNotification.
        if (notification?.title != null) {
            RoamingNotification(
                title = notification.title,
                subtitle = notification.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
        // Every offer card gets the selected country's code, the first value passed to onProductClick.
        offers?.forEach { offer ->
            RoamingDescriptionCardContent(
                title = state.selectedCountryCode.orEmpty(),
                productData = offer,
                priceText = texts.priceText,
                onClick = onProductClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            )
        }
    }
}

/**
 * Draws one offer as a clickable card: name, mini-header, a block per bundle group and a price
 * footer. A tap passes the given title unchanged, together with the offer, to onClick. Every null
 * text field shows as empty.
 */
@Composable
fun RoamingDescriptionCardContent(
    title: String,
    productData: BlsOffer,
    priceText: String,
    onClick: (String, BlsOffer) -> Unit,
    modifier: Modifier
) {
    // The background is drawn before the clip, and the clip then bounds the clickable ripple and
    // the footer's square top corners to the medium shape.
    Column(
        modifier
            .background(
                InitiumTheme.colors.backgroundColors.secondary,
                AppTheme.shapes.medium
            )
            .clip(AppTheme.shapes.medium)
            .clickable {
                onClick.invoke(title, productData)
            }
    ) {
        Text(
            text = productData.name.orEmpty(),
            modifier = Modifier
                .padding(16.dp),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title
        )
        Text(
            text = productData.miniHeader.orEmpty(),
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body2
        )

        // A null bundleGroups list draws no package blocks, and the price footer follows the
        // header directly.
        productData.bundleGroups?.forEach { bundleGroup ->
            RoamingPackageItem(
                bundleData = bundleGroup,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
        }

        RoamingServicePriceInfo(
            title = productData.shortDescription.orEmpty(),
            priceDescription = priceText,
            priceText = productData.price?.value?.text.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
    }
}

/**
 * Draws one bundle group: a header with an optional round icon and the group name, then a row per
 * bundle with its name and value. The icon background defaults to the theme's primary background.
 */
@Composable
fun RoamingPackageItem(
    bundleData: BundleGroup,
    modifier: Modifier,
    iconBackgroundColor: Color = InitiumTheme.colors.backgroundColors.primary
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes only from the first bundle. A null list, an empty list or a null URL
            // on that first bundle all give null.
            val url = bundleData.bundles?.firstOrNull()?.iconUrl
            // With no URL, both the icon and its 12dp spacer are skipped, so the group name starts
            // at the left edge.
            if (url != null) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(color = iconBackgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
            Text(
                text = bundleData.name.orEmpty(),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.subtitle
            )
        }
        // Each iteration handles one bundle despite the plural name. Its name gets 60% of the row
        // width and the value takes the rest after 16dp of padding.
        bundleData.bundles?.forEach { bundles ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = bundles.name.orEmpty(),
                    modifier = Modifier.fillMaxWidth(0.6F),
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.caption
                )
                Text(
                    text = bundles.value?.text.orEmpty(),
                    modifier = Modifier.padding(start = 16.dp),
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Draws a yellow warning box with a triangle icon and up to two text lines. Each line is left out
 * when its text is null, but the icon still shows even if both are null.
 */
@Composable
fun RoamingNotification(
    title: String?,
    subtitle: String?,
    modifier: Modifier
) {
    Column(
        modifier
            .background(color = InitiumTheme.colors.decorativeSurface.yellow, shape = AppTheme.shapes.medium)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            Icon(
                painter = ExclamationMarkTriangleOutlinedIcon.getExclamationMarkTriangleOutlined(currentComposer, 0),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = InitiumTheme.colors.decorativeLabel.orange
            )
            // weight(1f) lets the text column fill the width left after the icon and wrap long
            // text instead of pushing past the row.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        color = AppTheme.colors.label.primary,
                        style = AppTheme.typography.body3
                    )
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }
    }
}

/**
 * Draws the price footer of an offer card: a description line, then a row with the price label at
 * the start and the price value at the end. Only the bottom corners are rounded (12dp), so it sits
 * flush under the card content above it.
 */
@Composable
fun RoamingServicePriceInfo(
    title: String,
    priceDescription: String,
    priceText: String,
    modifier: Modifier
) {
    Column(
        modifier
            .background(
                color = AppTheme.colors.decorative.yellow.surface,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            )
            .padding(16.dp)
    ) {
        Text(
            text = title,
            color = AppTheme.colors.decorative.yellow.onSurface,
            style = AppTheme.typography.label
        )
        // Bottom alignment lines up the caption label and the larger semibold price on their
        // bottom edges rather than their centers.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = priceDescription,
                color = AppTheme.colors.decorative.yellow.onSurface,
                style = AppTheme.typography.caption
            )
            Text(
                text = priceText,
                modifier = Modifier.padding(start = 16.dp),
                color = AppTheme.colors.decorative.yellow.onSurface,
                style = AppTheme.typography.subtitle1Semibold
            )
        }
    }
}

/**
 * Draws a loading placeholder of two 120dp shimmering bars, 18dp apart, that fills the available
 * space with 16dp of padding.
 */
@Composable
fun ConnectedServiceShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // The caller's modifier applies to the column only; each bar starts from a fresh modifier.
        repeat(2) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .shimmer(
                        shape = InitiumTheme.shapes.medium
                    )
            )
        }
    }
}
