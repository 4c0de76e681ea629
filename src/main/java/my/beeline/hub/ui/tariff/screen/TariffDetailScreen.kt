/*
 * Renders a tariff's detail screen from the state a TariffDetailComponent publishes, and draws
 * nothing while that state holds no tariff. TariffDetailScreen collects the state, filters the
 * bundle groups and places a Scaffold inside a modal bottom sheet. It then passes the state, the
 * groups, a coroutine scope and the sheet state to TariffDetailContent, which draws the body and
 * sends user actions back to the component. Opening the priority sheet takes two steps in order:
 * the component is told which items were tapped, then the sheet is shown from the shared scope.
 * Smaller composables below draw the fee row, icon labels and title-description pairs.
 */
package my.beeline.hub.ui.tariff.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.ui.tariff.TariffDetailComponent
import my.beeline.hub.ui.tariff.component.OldPriceText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.ui.tariff.component.AdditionalFreeServiceBlock
import my.beeline.hub.ui.tariff.component.CallsBlockComponent
import my.beeline.hub.ui.tariff.component.ExpandablePricePlanBlock
import my.beeline.hub.ui.tariff.component.IncludedBlock
import my.beeline.hub.ui.tariff.component.InternetBlockComponent
import my.beeline.hub.ui.tariff.component.SmsBlockComponent
import my.beeline.hub.ui.tariff.component.WeldeTecComponent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TariffDetailScreen(
    component: TariffDetailComponent,
    modifier: Modifier = Modifier,
) {
    val uiState by component.state.collectAsStateWithLifecycle()
    // The early return leaves the composable empty until the state carries a tariff. Remembering
    // on uiState recomputes the value only when the collected state changes.
    val tariff = remember(uiState) { uiState.tariff } ?: return
    // A null product or null bundleGroups gives null here, which the filter below turns into an
    // empty list.
    val bundleGroups = remember(uiState) {
        tariff.product
            ?.bundleGroups
    }
    // Showing the sheet is a suspend call, so the click handler needs a scope; this one is bound
    // to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded makes it open straight to full height with no
    // half-open stop.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    // Keeps only the groups that have a bundle list
    val bundles =
        remember(uiState) {
            (bundleGroups?.filter {
                it.bundles?.filter { bundle -> bundle.iconUrl != null } != null
            } ?: listOf()).toMutableStateList()
        }

    ModalBottomSheetLayout(
        sheetContent = {
            if (uiState.priorityBottomSheetData != null) {
                // The second argument is an empty lambda, so the sheet itself passes nothing back
                // to the component.
                PriorityBottomSheet(
                    uiState.priorityBottomSheetData!!,
                    {},
                )
            } else {
                // With no priority data, the sheet holds a box of zero height, so opening it shows
                // no content.
                Box(modifier = Modifier.height(0.dp))
            }
        },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = InitiumTheme.colors.backgroundColors.primary,
        content = {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = uiState.localization.title) },
                        navigationIcon = {
                            IconButton(onClick = component::onBackClick) { TariffDetailBackIconLambda() }
                        },
                        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
                        elevation = 0.dp,
                    )
                },
                backgroundColor = InitiumTheme.colors.backgroundColors.secondary,
                content = { padding ->
                    TariffDetailContent(
                        modalBottomSheetState,
                        uiState,
                        bundles,
                        scope,
                        tariff,
                        component,
                        Modifier.padding(padding),
                    )
                }
            )
        },
    )
}

// The screen body: name and price, the paid services, one block per bundle group it draws, the
// fixed-line offer and the free super powers, with the connect button pinned below.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TariffDetailContent(
    sheetState: ModalBottomSheetState,
    uiState: TariffDetailComponent.State,
    bundles: SnapshotStateList<BundleGroup>,
    scope: CoroutineScope,
    tariff: OfferData,
    component: TariffDetailComponent,
    modifier: Modifier = Modifier,
) {
    // The outer column fills the screen. The inner column takes the height left after the button
    // through weight(1f), so only the content scrolls and the button stays at the bottom.
    Column(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InitiumTheme.colors.backgroundColors.primary)
                    .padding(16.dp)
            ) {
                Text(text = tariff.product?.name.orEmpty(), style = InitiumTheme.typography.h4)
                TariffFeeItem(
                    title = tariff.bonusShortDescription.orEmpty(),
                    subtitle = tariff.product?.price?.value?.text,
                    oldPrice = tariff.product?.price?.oldValue?.text,
                )
                // A null list of services or an empty one both skip the expandable block.
                tariff.subscriptionFee?.includedServices?.takeIf { it.isNotEmpty() }?.let { services ->
                    ExpandablePricePlanBlock(
                        title = uiState.localization.includedServicesTitle,
                        includedServices = services.toMutableStateList(),
                    )
                }
            }
            // Groups without a block of their own are listed under "already included".
            val included = bundles.toMutableList()
            // Matching is done in lower case, so "Internet" and "INTERNET" both get the internet
            // block. For any other type, return@forEach ends only this group's pass, before the
            // remove. For example, groups internet, roaming and sms leave only roaming in
            // included.
            bundles.forEach { group ->
                when (group.bundleType?.lowercase()) {
                    "internet" -> InternetBlockComponent(
                        title = group.name.orEmpty(),
                        bundles = group.bundles.orEmpty().toMutableStateList(),
                        onInternetDescriptionClick = component::onDeeplink,
                        onPriorityClick = { items ->
                            // The sheet shows the priority data the component sets for these items.
                            component.onPriorityClick(items)
                            scope.launch { sheetState.show() }
                        },
                        priorityService = tariff.product?.priorityService,
                    )
                    "calls" -> CallsBlockComponent(
                        title = group.name.orEmpty(),
                        list = group.bundles,
                        onCallsDescriptionClick = component::onDeeplink,
                    )
                    "sms" -> SmsBlockComponent(
                        title = group.name.orEmpty(),
                        bundles = group.bundles.orEmpty().toMutableStateList(),
                        onDescriptionClick = component::onDeeplink,
                    )
                    else -> return@forEach
                }
                // Only groups that got a block of their own reach this line; remove drops the
                // first element equal to the group.
                included.remove(group)
            }
            // This list uses the same localized title as the expandable price plan block above.
            if (included.isNotEmpty()) {
                IncludedBlock(title = uiState.localization.includedServicesTitle, list = included)
            }
            uiState.weldeTecBlockModel?.let { model ->
                WeldeTecComponent(onClick = component::onWeldeTecClick, model = model)
            }
            tariff.superPowerGroup?.superpowers?.takeIf { it.isNotEmpty() }?.let { superPowers ->
                AdditionalFreeServiceBlock(
                    header = uiState.localization.additionalFreeServiceTitle,
                    serviceList = superPowers,
                    onClick = component::onSuperpowerClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(InitiumTheme.colors.backgroundColors.primary)
                        .padding(16.dp),
                )
            }
        }
        InitiumStandardButton(
            text = uiState.localization.connectButtonLabel,
            onClick = component::onConnectClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}

/**
 * Draws a decorative icon, an 8 dp gap and a text in h4 style, centred vertically in one row. The
 * null content description makes accessibility services skip the icon.
 */
@Composable
internal fun IconText(
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = icon, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            style = InitiumTheme.typography.h4,
        )
    }
}

/**
 * Stacks the unlimited-list icon above a body2 text in the primary text colour, both aligned to
 * the start.
 */
@Composable
internal fun InfinityUpperText(
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_unlim_list), contentDescription = null)
        Text(text = text, style = InitiumTheme.typography.body2.copy(color = InitiumTheme.colors.textColors.primary))
    }
}

/**
 * Draws a full-width fee row: the title on the left and, on the right, the current price followed
 * by the old price when they are present. An empty string counts as missing for both prices.
 */
@Composable
internal fun TariffFeeItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    oldPrice: String? = null
) {
    Row(
        modifier = modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the title takes all width the prices leave, which pushes the prices to
        // the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W400,
                color = darkGreyAdditional,
                letterSpacing = 0.25.sp,
            ),
            textAlign = TextAlign.Start,
        )
        // The 8 dp spacer is added only together with the price, so a row showing only an old
        // price has no gap before it.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                style = InitiumTheme.typography.h4,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // With both prices present, the old price goes through OldPriceText. With only an old
        // price, it is drawn end-aligned in the same grey style as the title. With neither price,
        // the row shows only the title.
        if (!oldPrice.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
            OldPriceText(text = oldPrice)
        } else if (!oldPrice.isNullOrEmpty()) {
            Text(
                text = oldPrice,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.W400,
                    color = darkGreyAdditional,
                    letterSpacing = 0.25.sp,
                ),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Stacks a title in subtitle1Medium over a description in body2, both in the primary text colour
 * and aligned to the start.
 */
@Composable
fun TitleWithDescription(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = InitiumTheme.typography.subtitle1Medium.copy(
                color = InitiumTheme.colors.textColors.primary
            )
        )
        Text(
            text = description,
            style = InitiumTheme.typography.body2.copy(
                color = InitiumTheme.colors.textColors.primary
            )
        )
    }
}

/**
 * Shows TitleWithDescription with sample strings inside the theme, so the tooling can render it
 * without a component.
 */
@Preview
@Composable
private fun Preview() {
    InitiumTheme {
        TitleWithDescription(title = "Title", description = "Description")
    }
}
