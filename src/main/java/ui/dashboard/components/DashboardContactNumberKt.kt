/*
 * Draws the dashboard row that shows the contact phone number, plus a shimmer placeholder in the
 * same colour. The first overload collects the router's state flow and passes its loading flag to
 * CrossfadeComponent. Inside that, it draws the second overload with the current phone data. The
 * second overload shows an add button or a chevron, depending on whether a number is present.
 * Every clickable part calls the same onClick.
 */
package ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.di5.DashboardView
import designsystem.icon.Icon
import localization.Translator
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun DashboardContactNumber(
    component: DashboardView,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    translator: Translator,
) {
    // Collecting the flow as Compose state makes each new router value recompose this function, so
    // the loading flag and the phone data come from the same flow.
    val isLoading = component.router.state.collectAsState().value.isLoading
    val state = component.router.state.collectAsState()
    CrossfadeComponent(isLoading, null, null, null) {
        DashboardContactNumber(modifier, state.value.phoneData, onClick, translator)
    }
}

@Composable
internal fun DashboardContactNumber(
    modifier: Modifier = Modifier,
    phoneNumber: String?,
    onClick: () -> Unit,
    translator: Translator,
) {
    // Background comes after clip, so the fill takes the medium shape; padding comes last, so the
    // fill also covers the padded area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.surface.lvl1.primary.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width left over after the trailing button or
        // icon, which keeps its natural size.
        Column(modifier = Modifier.weight(1f).padding(end = 16.dp)) {
            Text(
                translator.translate("fixed_internet_personalization_contact_number"),
                style = InitiumTheme.typography.body1,
            )
            Text(
                text = phoneNumber.orEmpty(),
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.label,
            )
        }
        when {
            // Null and empty are treated alike: for a null number the second text shows an empty
            // string through orEmpty and the add button appears, while any non-empty number gets
            // the chevron icon instead.
            phoneNumber.isNullOrEmpty() -> {
                InitiumStandardButton(
                    translator.translate("fixed_internet_personalization_add_contact_number"),
                    { onClick() },
                )
            }
            else -> {
                Icon(
                    contentDescription = "contact number chevron",
                    modifier = Modifier.clickable { onClick() },
                    painter = painterResource(2131231163),
                )
            }
        }
    }
}

/**
 * Fixed 64 dp placeholder box that shimmers in the surface colour the loaded row uses as its
 * background.
 */
@Composable
fun DashboardContactNumberShimmer(modifier: Modifier = Modifier) {
    val color = InitiumTheme.colors.surface.lvl1.primary.background
    Box(
        modifier
            .height(64.dp)
            .fillMaxWidth()
            .shimmer(color = color),
    )
}
