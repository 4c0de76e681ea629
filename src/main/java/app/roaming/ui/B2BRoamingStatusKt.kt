/*
 * Renders a full-screen roaming status page from a nullable StatusScreenData, plus a two-row info
 * card used inside it. The status content picks an illustration, a title, a body and up to two
 * buttons from the data's id and from which of its optional strings are present. Callers pass
 * navigation callbacks, and the buttons only invoke them. For the abandon status the body becomes
 * a SuggestionItem filled from the data's suggestions pair. With null data, only the fallback
 * illustration and the spacers are drawn.
 */
package app.roaming.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import androidx.core.text.HtmlCompat
import designsystem.icon.Icon
import app.designsystem.icons.PersonCircleFilledIcon
import app.designsystem.illustrations.Error400Illustration
import app.designsystem.illustrations.ErrorIllustration
import kotlinx.collections.immutable.persistentMapOf
import my.beeline.hub.designsystem.icons.Info
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView.StatusScreenData
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Every visible element is optional, so the screen adapts to whatever subset of fields the status
 * carries. Nothing here holds state; each recomposition rebuilds the map and the layout from
 * statusData.
 */
@Composable
public fun B2BRoamingStatusContent(
    statusData: StatusScreenData?,
    onBackClick: () -> Unit,
    onOpenMain: () -> Unit,
    onOpenConnectedRoaming: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
    // Illustration shown for each status id
    val pictures = persistentMapOf(
        "uinotify.postpaid.roaming.suspended" to ErrorIllustration.getError(currentComposer),
        "uinotify.postpaid.roaming.nomoney" to ErrorIllustration.getError(currentComposer),
        "uinotify.postpaid.roaming.abandonbo" to ErrorIllustration.getError(currentComposer),
        "uinotify.postpaid.roaming.serviceconnected" to Error400Illustration.getError400(currentComposer),
        "uinotify.postpaid.roaming.serviceremoved" to Error400Illustration.getError400(currentComposer),
    )
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the body share the leftover height equally. That centers
        // the image and text block vertically and pushes the buttons toward the bottom.
        Spacer(Modifier.weight(1f))
        // When showError is set, a fixed drawable resource is drawn at 104dp and the id-keyed map
        // is not consulted at all.
        if (statusData != null && statusData.showError) {
            Image(
                painter = painterResource(2131231537),
                contentDescription = "success",
                modifier = Modifier.size(104.dp),
            )
        } else {
            // For example, the id serviceremoved maps to the 400-style illustration. Any id
            // outside the five keys, including absent data, falls back to the generic error
            // illustration.
            val illustration = pictures[statusData?.id ?: ""] ?: ErrorIllustration.getError(currentComposer)
            Image(
                painter = illustration,
                contentDescription = "",
                modifier = Modifier.size(192.dp),
            )
        }
        val title: String? = statusData?.title
        if (title != null) {
            Text(
                title,
                Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
        }
        // For the abandon status, the suggestion card replaces the subtitle, and any subtitle text
        // is ignored.
        if (statusData != null && statusData.id == "uinotify.postpaid.roaming.abandonbo") {
            val suggestion = statusData.suggestions
            // If the suggestions pair is null, both rows get blank text, but the card is still
            // drawn.
            val first: String = suggestion?.first ?: ""
            val second: String = suggestion?.second ?: ""
            SuggestionItem(first, second, Modifier.padding(16.dp))
        } else {
            val subtitle: String? = statusData?.subtitle
            if (subtitle != null) {
                // The subtitle may contain HTML markup. Parsing it and then calling toString drops
                // the spans, so only plain text with decoded entities is shown.
                Text(
                    HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                    Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp),
                    color = AppTheme.colors.label.secondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
            }
        }
        Spacer(Modifier.weight(1f))
        val primaryText: String? = statusData?.primaryButtonText
        // The serviceconnected id routes the primary button to onOpenConnectedRoaming, and every
        // other id routes it to onOpenMain. The button is Large when it stands alone and Medium
        // when a secondary button will follow.
        if (primaryText != null && statusData != null) {
            InitiumStandardButton(
                primaryText,
                if (statusData.id != "uinotify.postpaid.roaming.serviceconnected") onOpenMain else onOpenConnectedRoaming,
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                if (statusData.secondaryButtonText == null) InitiumButtonDefaults.Size.Large else InitiumButtonDefaults.Size.Medium,
            )
        }
        val secondaryText: String? = statusData?.secondaryButtonText
        if (secondaryText != null) {
            // The secondary button is drawn independently of the primary one, so it can appear
            // alone. It always calls onBackClick and uses text-button colors.
            InitiumStandardButton(
                secondaryText,
                onBackClick,
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                colors = InitiumButtonDefaults.Colors.textButton(),
            )
        }
        // This fixed 16dp gap keeps the last button off the bottom edge, because the weighted
        // spacers above absorb all the remaining height.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws two stacked rows, an info icon with title and a person icon with subtitle, that together
 * read as one rounded card.
 */
@Composable
public fun SuggestionItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
): Unit {
    Column(modifier.fillMaxWidth()) {
        // This row rounds only its top corners and the second row only its bottom ones. With the
        // 1dp spacer between them, the pair looks like a single card split by a thin line of
        // parent background.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 32dp circle on the darker lvl2 surface frames the 24dp icon, leaving 4dp of ring
            // on each side.
            Box(
                Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl2),
                contentAlignment = Alignment.Center,
            ) {
                Icon(null, Modifier.size(24.dp), InitiumIcons.Info, tint = AppTheme.colors.label.secondary)
            }
            Text(
                title,
                Modifier.padding(start = 16.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption,
            )
        }
        // This gap is the visible divider between the two halves of the card.
        Spacer(Modifier.height(1.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl2),
                contentAlignment = Alignment.Center,
            ) {
                // The second row repeats the first row's layout, using the person icon instead of
                // the info icon.
                Icon(null, Modifier.size(24.dp), painter = PersonCircleFilledIcon.getPersonCircleFilled(currentComposer), tint = AppTheme.colors.label.secondary)
            }
            Text(
                subtitle,
                Modifier.padding(start = 16.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
