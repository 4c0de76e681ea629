/*
 * Renders a tariff's bundle groups as a Compose screen. The screen collects the component's state,
 * takes its tariff offer and copies the offer's bundle groups into a snapshot state list.
 * BundleGroupContent walks that list and draws family-type groups as an image stack. It hands
 * every group to BundleGroupBlock, which picks a block component by the lowercased bundle type.
 * Drawn groups are passed back through removal callbacks that delete them from the shared list.
 * Clicks on the calls and sms descriptions reach the component's onUrlClick as deeplinks.
 */
package velveria.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.Icon as BundleIcon
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.utils.parseHtml
import my.beeline.hub.ui.tariff.component.FreeSocialMediaModel
import my.beeline.hub.ui.tariff.component.ImageStackModel
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Spacer
import my.beeline.hub.ui.tariff.component.CallsBlockComponent
import my.beeline.hub.ui.tariff.component.CallsInternationalBlock
import my.beeline.hub.ui.tariff.component.InternetBlockComponent
import my.beeline.hub.ui.tariff.component.SmsBlockComponent
import my.beeline.hub.ui.tariff.component.ImageStackComponent
import androidx.compose.material.Scaffold

@Composable
internal fun PricePlanDetailsScreen(
    component: PricePlanDetailsComponentImpl,
    modifier: Modifier,
) {
    val model by component.state.collectAsStateWithLifecycle()
    // The offer is recomputed only when the collected model changes; a null tariff makes the
    // screen emit nothing.
    val offer = remember(model) { model.tariff } ?: return
    // keeps every group that has a bundle list at all
    val services = offer.bundleGroups?.filter {
        // The inner filter returns a list, possibly empty, whenever bundles is non-null. For
        // example, a group whose only bundle has a null iconUrl gives an empty list, which is not
        // null, so the group stays.
        it.bundles?.filter { bundle -> bundle.iconUrl != null } != null
    }.orEmpty().toMutableStateList()
    val colors = InitiumTheme.colors
    Scaffold(
        modifier = modifier,
        topBar = {},
        backgroundColor = colors.backgroundColors.primary,
        content = { padding ->
            BundleGroupContent(
                bundleGroups = services.toPersistentList(),
                onRemoveService = {
                    services.remove(it)
                },
                onDeeplink = { deeplink ->
                    component.onUrlClick(deeplink)
                },
                offer = offer,
            )
        }
    )
}

@Composable
fun TitleWithDescription(
    title: String?,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = title.orEmpty(),
            style = InitiumTheme.typography.h3.copy(color = InitiumTheme.colors.textColors.primary)
        )
        Text(
            text = description,
            style = InitiumTheme.typography.body1.copy(color = InitiumTheme.colors.textColors.secondary)
        )
    }
}
@Composable
fun InfinityUpperText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon is decorative: a null contentDescription hides it from accessibility services.
        Icon(painter = painterResource(2131232123), contentDescription = null)
        Text(
            text = text,
            style = InitiumTheme.typography.body1.copy(color = InitiumTheme.colors.textColors.secondary)
        )
    }
}

@Composable
fun BundleGroupContent(
    bundleGroups: ImmutableList<BundleGroup>,
    onRemoveService: (BundleGroup) -> Unit,
    onDeeplink: (String) -> Unit,
    offer: BlsOffer,
    modifier: Modifier = Modifier,
) {
    // Each group gets two passes: the family check here, then BundleGroupBlock, whose when has no
    // family branch and so draws an empty column for it.
    bundleGroups.forEach { group ->
        group.bundleType?.lowercase()?.also { type ->
            if (type.startsWith("family_")) {
                val colors = InitiumTheme.colors
                Box(
                    modifier = modifier
                        .background(colors.backgroundColors.secondary)
                        .padding(16.dp)
                ) {
                    // A null or empty bundle list gives a null view.
                    val view = group.bundles?.firstOrNull()
                    ImageStackComponent(
                        model = ImageStackModel(
                            title = view?.shortDescription.parseHtml(),
                            reverseBackground = true,
                            subTitle = view?.name,
                            iconsList = emptyList(),
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The group is removed from the caller's list while this composition is still
                // running.
                onRemoveService(group)
            }
        }

        BundleGroupBlock(
            group = group,
            bundleGroupList = bundleGroups,
            onRemove = { removed -> removed?.let { onRemoveService(it) } },
            onDeeplink = onDeeplink,
            offer = offer,
        )
    }
}

@Composable
fun BundleGroupBlock(
    group: BundleGroup,
    bundleGroupList: ImmutableList<BundleGroup>,
    onRemove: (BundleGroup?) -> Unit,
    onDeeplink: (String) -> Unit,
    offer: BlsOffer,
    modifier: Modifier = Modifier,
){
    Column(modifier = modifier) {
        // Matching ignores case here, and so does the "international_calls" check passed as
        // showDivider below.
        when(group.bundleType?.lowercase()){
            "internet" -> {
                // The remember has no keys, so the group found on the first composition is kept
                // even if bundleGroupList later changes. The search covers the whole list,
                // including this internet group itself.
                val socialGroupWithIcons = remember {
                    bundleGroupList.firstOrNull { serviceGroup ->
                        serviceGroup.bundles?.any { !it.icons.isNullOrEmpty() } == true
                    }
                }
                val socialInfo = socialGroupWithIcons?.let { item ->
                    FreeSocialMediaModel(
                        name = item.name.orEmpty(),
                        iconList = item.bundles.orEmpty().map { BundleIcon(it.iconUrl.orEmpty()) }
                    )
                }

                InternetBlockComponent(
                    title = group.name.orEmpty(),
                    bundles = group.bundles?.toMutableStateList(),
                    onInternetDescriptionClick = { },
                    onPriorityClick = { },
                    socialMediaModel = socialInfo,
                    priorityService = offer.priorityService
                )

                onRemove(group)
                // This removes both the internet group and the social group it borrowed icons
                // from; a null social group is skipped by the adapter.
                onRemove(socialGroupWithIcons)
            }

            "calls" -> {
                CallsBlockComponent(
                    title = group.name.orEmpty(),
                    list = group.bundles?.toPersistentList(),
                    onCallsDescriptionClick = { onDeeplink(it) },
                    showDivider = bundleGroupList.any { it.bundleType?.lowercase() == "international_calls" },
                )
                onRemove(group)
            }

            "sms" -> {
                // A null or empty bundle list draws nothing and leaves the group in the list.
                group.bundles?.takeIf { it.isNotEmpty() }?.also {
                    SmsBlockComponent(
                        title = group.name.orEmpty(),
                        bundles = group.bundles!!.toMutableStateList(),
                        onDescriptionClick = { onDeeplink(it) },
                    )
                    onRemove(group)
                }
            }

            "international_calls" -> {
                CallsInternationalBlock(
                    list = group.bundles?.toPersistentList(),
                    onCallsDescriptionClick = { onDeeplink(it) },
                )
                onRemove(group)
            }

            else -> {}
        }
    }
}

@Composable
fun IconText(
    icon: Painter,
    text: String?,
    modifier: Modifier = Modifier,
){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ){
        Icon(painter = icon, contentDescription = null)
        // An 8 dp gap separates the icon from the text; a null text shows as empty.
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = text.orEmpty(),
            style = InitiumTheme.typography.body1,
        )
    }
}
