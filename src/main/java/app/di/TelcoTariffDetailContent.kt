/*
 * Renders a tariff detail screen as one vertically scrolling column: a title header, a block for
 * each recognised bundle group, a superpowers block, an "included" block and finally the
 * accordions. `TelcoTariffDetailContent` holds its inputs as constructor values, and its `invoke`
 * function draws them. While drawing, the loop over `bundleGroups` removes each group it shows
 * from the shared `remainingGroups` list. That loop must run before `IncludedBlock` reads the
 * list, so `IncludedBlock` only gets groups that no earlier block took. Static text comes from
 * `offerData`, while the priority service, superpowers, cashback model and section titles are read
 * from `contentState` on each composition.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics.ScreenTracker
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.navigation.Navigator
import app.tariff2.TariffView
import app.tariff2.TariffView.TariffScreenState
import app.utils.orEmptyText
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.Icon
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.designsystem.foundation.InitiumTheme
import tariff.component.FreeSocialMedia
import my.beeline.hub.ui.tariff.component.SmsBlockComponent
import tariff.component.AccordeonComponent
import tariff.component.AdditionalFreeServiceBlock
import tariff.component.callsBlock
import tariff.component.callsInternationalBlock
import tariff.component.weldeTecBlock
import tariff.component.IncludedBlock
import tariff.component.InternetBlockComponent
import tariff.component.PriorityServiceContent
import tariff.component.SuperPowerWithIcons
import tariff.component.SuperPowerWithIconsItem
import tariff.component.shopContractBlock

/**
 * `remainingGroups` is changed in place during composition. Groups not removed by the bundle loop
 * end up in the included block, so the caller's list must start with the groups it wants
 * considered.
 */
class TelcoTariffDetailContent(
    private val bundleGroups: List<BundleGroup>?,
    private val viewModel: TariffView,
    private val remainingGroups: SnapshotStateList<BundleGroup>,
    private val offerData: OfferData,
    private val contentState: MutableState<TariffScreenState>,
    private val navigator: Navigator,
    private val tracker: ScreenTracker,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The background and scrolling sit on the outer column, so every block below scrolls
        // together as one.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background.primary, RectangleShape)
                .verticalScroll(rememberScrollState(), true),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only the header card has its bottom corners rounded at 24 dp. A missing product or
            // name shows empty text.
            Column(
                modifier = Modifier
                    .background(
                        AppTheme.colors.surface.container.primary.color,
                        RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp),
                    )
                    .padding(16.dp),
            ) {
                Text(
                    text = offerData.product?.name.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.title,
                )
            }
            // A null `bundleGroups` skips this whole loop, which leaves `remainingGroups`
            // unchanged for the included block.
            bundleGroups?.forEach { bundleGroup ->
                if (bundleGroup.bundleType?.lowercase()?.startsWith("family_") == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.surface.container.primary.color, AppTheme.shapes.large)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        Column(
                            modifier = Modifier
                                .clip(AppTheme.shapes.medium)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            // An empty or null bundles list gives a null familyBundle, and the
                            // item is then drawn with empty text.
                            val familyBundle = bundleGroup.bundles?.firstOrNull()
                            // Tapping the family item calls `viewModel.onFamilyClick` with no
                            // argument from this group.
                            SuperPowerWithIconsItem(
                                SuperPowerWithIcons(
                                    familyBundle?.shortDescription.orEmptyText(),
                                    familyBundle?.name,
                                    emptyList(),
                                    null,
                                ),
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = viewModel::onFamilyClick),
                            )
                            // The priority service comes from the current screen state, not from
                            // `offerData`. It is only shown inside a family card and appears once
                            // per family group drawn.
                            val priorityService = contentState.value.offer?.product?.priorityService
                            if (priorityService != null) {
                                // remember is keyed on priorityService, so a later state with a
                                // different service builds a new lambda that triggers the new
                                // one.
                                val onPriorityServiceClick = remember(priorityService) {
                                    { viewModel.onPriorityServiceClick(priorityService, navigator, tracker) }
                                }
                                PriorityServiceContent(
                                    priorityService.title.orEmpty(),
                                    Modifier.clickable(onClick = onPriorityServiceClick),
                                    true,
                                )
                            }
                        }
                    }
                    // Removing the group here keeps the family bundle out of the included block.
                    remainingGroups.remove(bundleGroup)
                }
                // A null `bundleType` gives null, so the `else` branch runs and the group stays in
                // `remainingGroups`.
                when (bundleGroup.bundleType?.lowercase()) {
                    "sms" -> {
                        // An SMS group with a null or empty bundles list is neither drawn nor
                        // removed, so it appears in the included block instead.
                        if (!bundleGroup.bundles.isNullOrEmpty()) {
                            SmsBlockComponent(
                                title = bundleGroup.name.orEmpty(),
                                bundles = bundleGroup.bundles!!.toMutableStateList(),
                                onDescriptionClick = viewModel::onDeeplink,
                                modifier = Modifier.clip(InitiumTheme.shapes.large),
                            )
                            remainingGroups.remove(bundleGroup)
                        }
                    }
                    "calls" -> {
                        // This lookup compares the lowercased type against
                        // "international_calls", like the when above, so a group typed
                        // "International_Calls" both gets its own block and sets
                        // showInternationalBlock.
                        val internationalCalls = bundleGroups.firstOrNull { it.bundleType?.lowercase() == "international_calls" }
                        // A calls group is drawn and removed even when its bundles are null.
                        callsBlock(
                            title = bundleGroup.name.orEmpty(),
                            bundles = bundleGroup.bundles,
                            onClickItem = viewModel::onDeeplink,
                            modifier = Modifier.clip(InitiumTheme.shapes.large),
                            showInternationalBlock = internationalCalls != null,
                        )
                        remainingGroups.remove(bundleGroup)
                    }
                    "international_calls" -> {
                        // International calls are drawn with no modifier, unlike the other blocks,
                        // which are clipped to large shapes.
                        val internationalCalls = bundleGroup.bundles
                        val deeplinkNavigation = viewModel::onDeeplink
                        callsInternationalBlock(
                            bundles = internationalCalls,
                            onClickItem = deeplinkNavigation,
                            modifier = null,
                        )
                        remainingGroups.remove(bundleGroup)
                    }
                    "internet" -> {
                        // The first group that has a bundle with icons is shown as the free social media row
                        val socialBundleGroup = remember {
                            bundleGroups.firstOrNull {
                                it.bundles?.any { !it.icons.isNullOrEmpty() } == true
                            }
                        }
                        val freeSocialMedia = remember {
                            socialBundleGroup?.let { socialGroup ->
                                FreeSocialMedia(
                                    title = socialGroup.name.orEmpty(),
                                    icons = socialGroup.bundles?.map {
                                        // Each bundle of the chosen group adds one icon from its
                                        // `iconUrl`, or an empty URL when that is null. A group
                                        // with 3 bundles therefore gives 3 icons.
                                        Icon(url = it.iconUrl.orEmpty())
                                    }.orEmpty(),
                                )
                            }
                        }
                        // When no group qualifies, `freeSocialMedia` is null and the internet
                        // block is drawn without the social row.
                        InternetBlockComponent(
                            title = bundleGroup.name.orEmpty(),
                            bundles = bundleGroup.bundles?.toMutableStateList(),
                            onClickItem = viewModel::onDeeplink,
                            modifier = Modifier.clip(AppTheme.shapes.large),
                            freeSocialMedia = freeSocialMedia,
                        )
                        remainingGroups.remove(bundleGroup)
                        // The social group is removed as well, because its icons are already shown
                        // inside the internet block and should not repeat under included.
                        remainingGroups.remove(socialBundleGroup)
                        // The cashback block is drawn just below the internet block, and only
                        // while the screen state holds a cost-cashback model.
                        contentState.value.costCashbackModel?.let {
                            weldeTecBlock(
                                onLearnMore = viewModel::onInfoClick,
                                model = it,
                                modifier = Modifier
                                    .clip(AppTheme.shapes.large)
                                    .fillMaxWidth(),
                            )
                        }
                    }
                    "contract-shop" -> {
                        // The first bundle supplies the card text and the second supplies the
                        // button. With bundles [A, B], the title is A's name, the button is B's
                        // name, and buying opens B's deeplink. With [A] alone, the button text and
                        // deeplink are both null.
                        val mainShopItem = bundleGroup.bundles?.firstOrNull()
                        val promoShopItem = bundleGroup.bundles?.getOrNull(1)
                        // The deeplink is read once, before the buy lambda is built, and the
                        // lambda captures that value.
                        val deeplink = promoShopItem?.deeplink
                        if (mainShopItem != null) {
                            shopContractBlock(
                                title = mainShopItem.name.orEmpty(),
                                subtitle = mainShopItem.shortListDescription ?: mainShopItem.shortDescription,
                                buttonText = promoShopItem?.name,
                                onClickBuy = { viewModel.onDeeplink(deeplink) },
                                modifier = Modifier
                                    .clip(InitiumTheme.shapes.large)
                                    .fillMaxWidth(),
                            )
                        }
                        // The shop group is removed even when it has no bundles and nothing was
                        // drawn for it.
                        remainingGroups.remove(bundleGroup)
                    }
                    else -> Unit
                }
            }
            // Superpowers come from the screen state. The block is skipped when the group, its
            // list or the offer product is null, or when the list is empty.
            val superpowersConnectedGroup = contentState.value.offer?.product?.superPowerConnectedGroup
            if (superpowersConnectedGroup?.superpowers?.isNotEmpty() == true) {
                AdditionalFreeServiceBlock(
                    title = contentState.value.tariff.superpowersTitle,
                    serviceList = superpowersConnectedGroup.superpowers.orEmpty(),
                    onClick = viewModel::onCardClick,
                    modifier = Modifier
                        .background(AppTheme.colors.surface.container.primary.color, AppTheme.shapes.large)
                        .padding(16.dp),
                )
            }
            // By this point the loop has removed every group it drew. Whatever is left, including
            // groups of unknown type and empty SMS groups, is listed here under the state's
            // included title.
            if (remainingGroups.isNotEmpty()) {
                IncludedBlock(title = contentState.value.tariff.includedTitle, offers = remainingGroups)
            }
            // Comparing to false skips a null product or null accordion list as well as an empty
            // one.
            if (offerData.product?.accordeons?.isEmpty() == false) {
                Column(
                    modifier = Modifier.clip(InitiumTheme.shapes.large),
                ) {
                    // The check above means the list is non-null and non-empty here. Accordions
                    // are drawn in list order inside one clipped column.
                    offerData.product?.accordeons!!.forEach {
                        AccordeonComponent(
                            onToggle = remember { { _: Boolean -> } },
                            state = it,
                            modifier = null,
                        )
                    }
                }
                // The 24 dp bottom spacer is only added when accordions are shown, so a screen
                // without them ends at the last block.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
