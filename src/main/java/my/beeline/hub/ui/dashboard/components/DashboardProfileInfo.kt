/*
 * Renders the dashboard header by collecting the wrapper state and the telco, weldeTec and
 * agnostic sub-states from a DashboardComponent, then choosing a title and subtitle by the
 * wrapper's DashboardType and laying them out in a row. MOBILE adds a stub avatar on the left.
 * FIXED_INTERNET makes the subtitle tappable and appends a status badge whose tap goes to
 * component.weldeTec with the account taken from the wrapper state. DashboardProfileInfoShimmer is
 * a fixed-height placeholder, and the badge helpers turn a WeldeTecStatus into an Online or
 * Offline chip.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.applyIf
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardType

@Composable
fun DashboardProfileInfo(
    component: DashboardComponent,
    modifier: Modifier = Modifier,
) {
    // All four flows are collected on every composition, although only one sub-state feeds the
    // text for a given type. The weldeTec state is read again later for the tap toggle and the
    // status badge.
    val stateWrapper by component.state.collectAsStateWithLifecycle()
    val telcoState by component.telco.state.collectAsStateWithLifecycle()
    val weldeTecState by component.weldeTec.state.collectAsStateWithLifecycle()
    val agnosticState by component.agnostic.state.collectAsStateWithLifecycle()

    val type = stateWrapper.type

    // These are declared without initialisers, so the exhaustive when below must assign both in
    // every branch. Null content or a null field falls back to an empty string, so the header
    // still renders, with blank text.
    val title: String
    val subtitle: String

    when (type) {
        DashboardType.MOBILE -> {
            title = telcoState.content?.userName ?: ""
            subtitle = telcoState.content?.headerSubtitle ?: ""
        }

        DashboardType.FIXED_INTERNET -> {
            // For fixed internet the title is the primary address, which is the same value the
            // subtitle tap swaps in.
            title = weldeTecState.content?.address?.primary ?: ""
            subtitle = weldeTecState.content?.headerSubtitle ?: ""
        }

        DashboardType.AGNOSTIC -> {
            title = agnosticState.content?.headerTitle ?: ""
            subtitle = agnosticState.content?.headerSubtitle ?: ""
        }
    }

    with(InitiumTheme) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (type == DashboardType.MOBILE) {
                ProfileImageStub()
            }
            // weight(1f) gives the text column the space left over after the avatar and the status
            // badge, which pushes the badge to the right edge. For AGNOSTIC the column is centred
            // and gets 7dp of vertical padding instead.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .applyIf(type == DashboardType.AGNOSTIC) {
                        padding(vertical = 7.dp)
                    },
                horizontalAlignment = if (type == DashboardType.AGNOSTIC) {
                    Alignment.CenterHorizontally
                } else {
                    Alignment.Start
                },
            ) {
                Text(
                    text = title,
                    color = colors.textColors.onInverse,
                    style = typography.subtitle1Medium,
                )
                // Keyed on type and subtitle, so switching type or receiving a new subtitle resets
                // it to the current subtitle.
                val typeState = remember(type, subtitle) {
                    mutableStateOf(subtitle)
                }
                // This scope is tied to the composition. The tap handler launches into it only to
                // write typeState, and that write recomposes the subtitle Text.
                val scope = rememberCoroutineScope()

                Text(
                    text = typeState.value,
                    modifier = Modifier.applyIf(type == DashboardType.FIXED_INTERNET) {
                        clickable {
                            // A tap switches the subtitle between its default text and the address
                            scope.launch {
                                // Example: with subtitle "A" and address "B", the first tap shows
                                // "B", and the second tap finds "B" differs from "A" and restores
                                // "A". If the address is null, the value stays equal to subtitle
                                // and taps change nothing visible.
                                typeState.value = if (typeState.value == subtitle) {
                                    weldeTecState.content?.address?.primary ?: subtitle
                                } else {
                                    subtitle
                                }
                            }
                        }
                    },
                    color = colors.textColors.onInverse.copy(alpha = 0.4f),
                    style = typography.body2,
                )
            }
            if (stateWrapper.type == DashboardType.FIXED_INTERNET) {
                // Missing content is treated as Unknown, which WeldeTecStatusInfo draws as
                // nothing.
                val status = weldeTecState.content?.sessionStatus
                    ?: WeldeTecStatus.Unknown

                WeldeTecStatusInfo(status) {
                    // The account from the wrapper state is passed, or an empty string when
                    // getWeldeTecAccount returns null.
                    component.weldeTec.onStatusSessionClick(
                        stateWrapper.getWeldeTecAccount() ?: ""
                    )
                }
            }
        }
    }
}

/**
 * Fills a full-width 58dp block with the shimmer effect as a placeholder for the header.
 */
@Composable
fun DashboardProfileInfoShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(58.dp)
            .shimmer(color = shimmerColor)
    )
}

/**
 * Draws a dark rounded chip with a fixed caption above an icon and a label. The label text doubles
 * as the icon's content description.
 */
@Composable
fun WeldeTecStatusBadge(
    icon: Int,
    color: Color,
    text: String,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here. The background is drawn first, then clickable is applied before
    // padding, so the click area and ripple cover the whole padded chip.
    Column(
        modifier = Modifier
            .background(
                Color(0xFF2D2D2D),
                InitiumTheme.shapes.medium,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 9.dp, vertical = 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "Интернет",
            color = InitiumTheme.colors.textColors.onInverse.copy(0.8f),
            style = InitiumTheme.typography.caption,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = text,
                tint = color,
            )
            Text(
                text = text,
                color = InitiumTheme.colors.textColors.onInverse,
                style = InitiumTheme.typography.body2Medium,
            )
        }
    }

}

@Composable
fun WeldeTecStatusInfo(status: WeldeTecStatus, onClick: () -> Unit) {
    with(InitiumTheme.colors.textColors) {
        // Only Online and Offline produce a badge. Every other status, including the Unknown
        // fallback, renders nothing and so offers no click target.
        when (status) {
            is WeldeTecStatus.Online -> {
                WeldeTecStatusBadge(
                    icon = R.drawable.ic_online, color = positive, text = "Online", onClick = onClick,
                )
            }

            is WeldeTecStatus.Offline -> {
                WeldeTecStatusBadge(
                    icon = R.drawable.ic_offline,
                    color = negative,
                    text = "Offline",
                    onClick = onClick,
                )
            }

            else -> Unit
        }
    }
}

@Composable
fun ProfileImageStub() {
    // This static image has a null content description, so accessibility services skip it. Its
    // 12dp end padding separates it from the text column.
    Image(
        modifier = Modifier
            .padding(end = 12.dp)
            .size(48.dp),
        painter = painterResource(id = R.drawable.profile_picture_stub),
        contentDescription = null,
    )
}

/**
 * Tint used by DashboardProfileInfoShimmer for its shimmer block.
 */
private val shimmerColor = Color(0xFF4D4D4D)
