/*
 * Renders the current tariff as a Compose screen: a scrollable body of cards built from the tariff
 * in the UI state, and a fixed footer with a price, a subscription date and up to two buttons. The
 * body walks the product's bundle groups in order and picks a block for each by its lowercased
 * bundle type. Meanwhile, a remembered mutable list tracks which groups still lack a dedicated
 * block. Each block that handles a group removes it from that list, and the "already included"
 * block drawn after the loop lists whatever remains, so that block must stay below the loop. User
 * actions leave the screen only through the callback parameters, and localized titles come from
 * the LocalizationManager.
 */
package my.beeline.hub.ui.tariff.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Icon
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.tariff.MyTariffComponent
import my.beeline.hub.ui.tariff.component.AccordeonComponent
import my.beeline.hub.ui.tariff.component.AdditionalFreeServiceBlock
import my.beeline.hub.ui.tariff.component.CallsBlockComponent
import my.beeline.hub.ui.tariff.component.CallsInternationalBlock
import my.beeline.hub.ui.tariff.component.ExpandablePricePlanBlock
import my.beeline.hub.ui.tariff.component.FreeSocialMediaModel
import my.beeline.hub.ui.tariff.component.ImageStackComponent
import my.beeline.hub.ui.tariff.component.ImageStackModel
import my.beeline.hub.ui.tariff.component.IncludedBlock
import my.beeline.hub.ui.tariff.component.IncludedItem
import my.beeline.hub.ui.tariff.component.InternetBlockComponent
import my.beeline.hub.ui.tariff.component.OldPriceText
import my.beeline.hub.ui.tariff.component.SmsBlockComponent
import my.beeline.hub.utils.parseHtml
import org.koin.compose.koinInject

/**
 * Most click callbacks are passed straight down to child blocks or buttons. onPriorityClick is
 * instead wrapped so that it receives the product's priority service. manager defaults to the
 * instance Koin provides in the current composition.
 */
@Composable
public fun MyTariffScreen(
    uiState: MyTariffComponent.State,
    showPayButton: Boolean,
    showAnotherButton: Boolean,
    payButtonName: String,
    anotherButtonName: String,
    onDeeplink: (String) -> Unit,
    onSuperPowerClick: (String?) -> Unit,
    onChange: () -> Unit,
    onConnect: () -> Unit,
    onSebClick: () -> Unit,
    onPriorityClick: (PriorityService?) -> Unit,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject()
) {
    // The early return happens before the Scaffold, so a null tariff leaves the screen completely
    // empty.
    val tariffInformation = uiState.tariff ?: return
    // Groups that get no dedicated block below are shown in the "already included" list
    val softRemoveBundleGroups = remember(tariffInformation) {
        // This keeps each group whose bundles list is not null, since filtering a non-null list
        // always gives a non-null list; groups with null bundles never reach the included list.
        // Because it is remembered on the tariff, the list is built once per tariff and then
        // mutated by the removals below.
        tariffInformation.product?.bundleGroups
            ?.filter { group -> group.bundles?.filter { it.iconUrl != null } != null }
            ?.toMutableList()
    }
    // The scaffold's content padding goes on the outer column so that the body and footer stay
    // clear of any scaffold slots.
    Scaffold(modifier = modifier, backgroundColor = InitiumTheme.colors.backgroundColors.secondary) {
        Column(
            modifier = Modifier
                .padding(paddingValues = it)
                .fillMaxSize()
        ) {
            // weight(1f) gives this scrolling column all the height left after the footer column,
            // so the footer stays pinned at the bottom and only the body scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The header card holds the product name, current and old price, and the optional
                // included-services block.
                Column(
                    modifier = Modifier
                        .background(InitiumTheme.colors.backgroundColors.primary)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = tariffInformation.product?.name.orEmpty(),
                        style = InitiumTheme.typography.h4
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = tariffInformation.product?.price?.value?.text.orEmpty(),
                            style = InitiumTheme.typography.body1
                        )
                        // The old price appears whenever its text is non-null, so an empty string
                        // still renders here, while the footer also skips empty text.
                        tariffInformation.product?.price?.oldValue?.text?.let { oldPrice ->
                            OldPriceText(oldPrice)
                        }
                    }
                    // The expandable block appears only for a non-null, non-empty list of included
                    // services.
                    tariffInformation.subscriptionFee?.includedServices?.takeIf { services ->
                        services.isNotEmpty()
                    }?.let { includedServices ->
                        ExpandablePricePlanBlock(
                            title = manager.getString("SP.Title.Pay_Additional_Info"),
                            includedServices = includedServices.toMutableStateList()
                        )
                    }
                }
                // Each group gets at most one block: family types start with "family_" and none of
                // the when values do. For example, "Family_Internet" lowercases to
                // "family_internet", gets the family card and skips the internet branch.
                tariffInformation.product?.bundleGroups?.forEach { bundleGroups ->
                    if (bundleGroups.bundleType?.lowercase()?.startsWith("family_") == true) {
                        // clickable comes after padding, so only the content inside the 16 dp
                        // padding reacts to taps, and every family card calls the same onSebClick
                        // without any group data.
                        Box(
                            modifier = Modifier
                                .background(InitiumTheme.colors.backgroundColors.primary)
                                .padding(16.dp)
                                .clickable {
                                    onSebClick.invoke()
                                }
                        ) {
                            // An empty or null bundles list gives null and the card falls back to
                            // empty text.
                            val bundles = bundleGroups.bundles?.firstOrNull()
                            ImageStackComponent(
                                modifier = Modifier.fillMaxWidth(),
                                model = ImageStackModel(
                                    title = bundles?.shortDescription.parseHtml(),
                                    subTitle = bundles?.name.orEmpty(),
                                    iconsList = emptyList(),
                                )
                            )
                        }
                        // The family group now has its card, so it leaves the included list.
                        softRemoveBundleGroups?.remove(bundleGroups)
                    }
                    // A null type matches no branch. Groups with other types get no block here and
                    // stay in the included list if their bundles are non-null.
                    when (bundleGroups.bundleType?.lowercase()) {
                        "internet" -> {
                            // Remembered per position in the loop until the tariff changes; this
                            // picks the first group in the product that has any bundle with a
                            // non-empty icons list, which may be a group other than the current
                            // internet group.
                            val freeSocialMedia = remember(tariffInformation) {
                                tariffInformation.product?.bundleGroups?.firstOrNull {
                                    it.bundles?.any { bundles -> !bundles.icons.isNullOrEmpty() == true } == true
                                }
                            }
                            // The social media icons come from each bundle's iconUrl in the found
                            // group, with null URLs turned into empty strings, rather than from
                            // the icons lists used to select that group. The priority click reads
                            // uiState.tariff when tapped and may pass null.
                            InternetBlockComponent(
                                title = bundleGroups.name.orEmpty(),
                                bundles = bundleGroups.bundles?.toMutableStateList(),
                                onInternetDescriptionClick = onDeeplink,
                                onPriorityClick = {
                                    onPriorityClick(uiState.tariff?.product?.priorityService)
                                },
                                socialMediaModel = freeSocialMedia?.let { group ->
                                    FreeSocialMediaModel(
                                        name = group.name.orEmpty(),
                                        iconList = group.bundles?.map { bundle ->
                                            Icon(url = bundle.iconUrl.orEmpty())
                                        } ?: emptyList()
                                    )
                                },
                                priorityService = tariffInformation.product?.priorityService,
                            )
                            // Both the internet group and the group used for social media leave
                            // the included list.
                            softRemoveBundleGroups?.remove(bundleGroups)
                            // When no group has icons, freeSocialMedia is null and only a null
                            // entry could be removed.
                            softRemoveBundleGroups?.remove(freeSocialMedia)
                        }
                        "calls" -> {
                            // This check lowercases bundleType like the when, so
                            // "International_Calls" gets its own block and sets hasInternational.
                            val hasInternational =
                                tariffInformation.product?.bundleGroups?.any { it.bundleType?.lowercase() == "international_calls" } == true
                            // showDivider is true whenever the product has an international group
                            // anywhere, before or after this calls group.
                            CallsBlockComponent(
                                title = bundleGroups.name.orEmpty(),
                                list = bundleGroups.bundles,
                                onCallsDescriptionClick = onDeeplink,
                                showDivider = hasInternational
                            )
                            // The calls group is removed even when its bundles are null or empty,
                            // which the sms branch does not do.
                            softRemoveBundleGroups?.remove(bundleGroups)
                        }
                        "international_calls" -> {
                            // This block receives no title, so the group's name is not shown for
                            // international calls.
                            CallsInternationalBlock(
                                list = bundleGroups.bundles,
                                onCallsDescriptionClick = onDeeplink
                            )
                            // The international group is removed regardless of whether its bundles
                            // are null or empty.
                            softRemoveBundleGroups?.remove(bundleGroups)
                        }
                        "sms" -> {
                            // An sms group with an empty bundles list draws no block and is not
                            // removed, so it still shows in the included list. With null bundles
                            // it was never in that list.
                            bundleGroups.bundles?.takeIf { it.isNotEmpty() }?.let { bundles ->
                                SmsBlockComponent(
                                    title = bundleGroups.name.orEmpty(),
                                    bundles = bundles.toMutableStateList(),
                                    onDescriptionClick = onDeeplink
                                )
                                softRemoveBundleGroups?.remove(bundleGroups)
                            }
                        }
                    }
                }
                // The active superpower card appears only when the state holds one, with missing
                // name, icon URL or description shown as empty strings.
                uiState.activeSuperPower?.let { activePower ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(InitiumTheme.colors.backgroundColors.primary)
                            .padding(16.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The content description is a fixed English string rather than a
                            // localized one from manager.
                            Image(
                                painter = painterResource(R.drawable.ic_super_power),
                                contentDescription = "Super power icon"
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(
                                text = manager.getString("SuperPower.Title.ActivePower"),
                                style = InitiumTheme.typography.h4
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        IncludedItem(
                            title = activePower.name.orEmpty(),
                            iconUrl = activePower.iconUrl.orEmpty(),
                            description = activePower.description.orEmpty()
                        )
                    }
                }
                // This block shows only when the connected group has at least one superpower, and
                // each service click is forwarded to onSuperPowerClick.
                tariffInformation.product?.superPowerConnectedGroup?.let { superpowersBundle ->
                    if (!superpowersBundle.superpowers.isNullOrEmpty()) {
                        AdditionalFreeServiceBlock(
                            header = manager.getString("tariff_spec.briretec_hitter_ad_text"),
                            serviceList = superpowersBundle.superpowers.orEmpty(),
                            onClick = onSuperPowerClick,

                            modifier = Modifier
                                .background(InitiumTheme.colors.backgroundColors.primary)
                                .padding(16.dp)
                        )
                    }
                }
                // Placed after the bundle loop, this block reads the list after all removals from
                // the same pass. The list is a plain mutable list, so its changes alone do not
                // trigger recomposition.
                if (!softRemoveBundleGroups.isNullOrEmpty()) {
                    IncludedBlock(
                        title = manager.getString("Tariff.Title.AlreadyInclude"),
                        list = softRemoveBundleGroups
                    )
                }
                // Accordeons render in product order, and their clicks do nothing on this screen.
                tariffInformation.product?.accordeons?.let { accordeons ->
                    Column {
                        accordeons.forEach { item ->
                            AccordeonComponent(
                                accordeon = item,
                                onClick = { }
                            )
                        }
                    }
                }
                // The trailing spacer leaves a gap between the last card and the bottom of the
                // scrolled content.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The footer sits outside the scrolling column, so price, date and buttons stay
            // visible at all times.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InitiumTheme.colors.backgroundColors.primary)
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The footer price comes from uiState.price, not from the product price
                        // shown in the header.
                        Text(
                            text = uiState.price.orEmpty(),
                            style = InitiumTheme.typography.h4.copy(
                                color = InitiumTheme.colors.textColors.primary
                            )
                        )
                        // Here the old price needs non-empty text, and its spacer is added
                        // together with it so no gap remains when it is absent.
                        if (!tariffInformation.product?.price?.oldValue?.text.isNullOrEmpty()) {
                            Spacer(modifier = Modifier.width(8.dp))
                            OldPriceText(text = tariffInformation.product?.price?.oldValue?.text.orEmpty())
                        }
                    }
                    // A null subscription date leaves an empty caption line instead of removing
                    // it.
                    Text(
                        text = uiState.subscriptionDate.orEmpty(),
                        style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.secondary)
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The button shown by showPayButton calls onConnect, with its label taken from
                    // payButtonName.
                    if (showPayButton) {
                        InitiumStandardButton(
                            text = payButtonName,
                            onClick = onConnect,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // The second button calls onChange and uses secondary colors. When both flags
                    // are false, the footer shows only the price and date.
                    if (showAnotherButton) {
                        InitiumStandardButton(
                            text = anotherButtonName,
                            onClick = onChange,
                            modifier = Modifier.fillMaxWidth(),
                            colors = InitiumButtonDefaults.Colors.secondary()
                        )
                    }
                }
            }
        }
    }
}
