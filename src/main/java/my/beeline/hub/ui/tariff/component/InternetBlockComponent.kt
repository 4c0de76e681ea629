/*
 * Renders the internet section of a tariff card as one padded column: an optional priority-service
 * row, a wifi header, one row per bundle, then an optional social-media block. Each bundle takes
 * exactly one of three branches, checked in order: a valued bundle shows its value text over its
 * parsed description, an unlimited one shows an infinity-style line, and any other bundle is drawn
 * as HTML in a platform TextView so its links can be tapped. Clicks leave the component only
 * through the two callbacks.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.tariff.screen.IconText
import my.beeline.hub.ui.tariff.screen.InfinityUpperText
import my.beeline.hub.ui.tariff.screen.TitleWithDescription
import my.beeline.hub.utils.getClickable
import my.beeline.hub.utils.parseHtml

@Composable
fun InternetBlockComponent(
    title: String,
    bundles: SnapshotStateList<Bundles>?,
    onInternetDescriptionClick: (String) -> Unit,
    onPriorityClick: (List<BottomSheetItem>) -> Unit,
    modifier: Modifier = Modifier,
    socialMediaModel: FreeSocialMediaModel? = null,
    priorityService: PriorityService? = null
) {
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping passes the service's items, or an empty list when they are null, so the callback
        // never receives null.
        priorityService?.let { priority ->
            PriorityServiceComponent(
                title = priority.title.orEmpty(),
                modifier = Modifier.clickable { onPriorityClick.invoke(priority.serviceItems.orEmpty()) },
                isSecondary = true
            )
        }
        IconText(
            icon = painterResource(id = R.drawable.ic_wifi_icon),
            text =  title
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null list draws no bundle rows but leaves the empty inner column in place; reading
            // the snapshot list here makes this part recompose when items are added or removed.
            bundles?.forEach { item ->
                if (item.haveValue()) {
                    // A bundle that passes haveValue but has no value text renders nothing; it
                    // does not fall through to the other branches.
                    item.value?.text?.let { value ->
                        TitleWithDescription(
                            title = value,
                            description = item.shortDescription.parseHtml(),
                        )
                    }
                } else if (item.unlimited()) {
                    InfinityUpperText(
                        text = item.shortDescription.parseHtml(),
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // Fallback for bundles that are neither valued nor unlimited, and a null
                    // description renders nothing. The factory builds the TextView once, while the
                    // update block reruns on recomposition, parsing the HTML in compact mode and
                    // routing each link handed to the getClickable callback to
                    // onInternetDescriptionClick before setting the text.
                    item.shortDescription?.let { text ->
                        AndroidView(
                            factory = LinkTextViewFactory,
                            modifier = Modifier,
                            update = {
                                val linkedText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                                linkedText.getClickable { link ->
                                    onInternetDescriptionClick.invoke(link)
                                }
                                it.text = linkedText
                            }
                        )
                    }
                }
            }
        }
        // The social-media block sits in a clipped, rounded box with the secondary background and
        // is marked as combined.
        socialMediaModel?.let {model ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .background(InitiumTheme.colors.backgroundColors.secondary)
            ) {
                SocialMediaBlock(
                    model = model,
                    modifier = Modifier.fillMaxWidth(),
                    isCombinedBlock = true
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    InitiumTheme {
        // Shows only the header, because bundles are null and the priority and social-media inputs
        // keep their null defaults.
        InternetBlockComponent(
            title = "Internet",
            bundles = null,
            onInternetDescriptionClick = {},
            onPriorityClick = {}
        )
    }
}
