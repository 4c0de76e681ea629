/*
 * Renders the header bar from the component's state flow: a surface with the account block on the
 * left and, on the right, either a loading shimmer or the bonus block, plus optional trailing
 * content at the end. State is collected with lifecycle awareness, so each new state emitted while
 * the UI is active recomposes the bar. Account and bonus clicks are forwarded to the component's
 * onAccountClick and onBonusClick.
 */
package my.beeline.hub.feature.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.ui.HeaderAccountContent
import my.beeline.hub.feature.header.ui.HeaderBonusContent
import my.beeline.hub.feature.header.ui.HeaderBonusShimmer

@Composable
fun HeaderContent(
    component: HeaderComponent,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    bonusColor: Color? = null,
    shape: Shape? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
) {
    val state by component.state.collectAsStateWithLifecycle()
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp).run {
            // A caller-supplied shape wins; otherwise the default with only the bottom corners
            // rounded, exposed here as `this`, is used.
            shape ?: this
        },
        color = backgroundColor ?: InitiumTheme.colors.backgroundColors.primary,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this row all width left after the spacers and the trailing row;
            // IntrinsicSize.Max height makes the children's fillMaxHeight match the tallest of
            // them, so the account and bonus blocks end up the same height.
            Row(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(1f)
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                HeaderAccountContent(
                    accountInfo = state.accountInfo,
                    onClick = component::onAccountClick,
                    modifier = Modifier.fillMaxHeight(),
                )
                // The weighted spacer takes the free space between the two blocks, pushing the
                // bonus block to the right edge.
                Spacer(Modifier.weight(1f))
                // Copied to a local so the null check below smart-casts; `state` is a delegated
                // property and can't be smart-cast.
                val bonusInfo = state.bonusInfo
                // Loading is checked first, so during a refresh the shimmer replaces the bonus
                // block even if older bonus data is still present; when not loading and bonusInfo
                // is null, nothing is drawn on the right.
                when {
                    state.isLoading -> {
                        HeaderBonusShimmer(
                            modifier = Modifier.fillMaxHeight(),
                        )
                    }

                    bonusInfo != null -> {
                        HeaderBonusContent(
                            state = bonusInfo,
                            color = bonusColor,
                            onClick = component::onBonusClick,
                            modifier = Modifier.fillMaxHeight(),
                        )
                    }
                }
            }
            // With trailing content, the end gap shrinks to 4dp on each side of it; without it, a
            // 16dp spacer mirrors the leading one.
            if (trailingContent != null) {
                Spacer(Modifier.width(4.dp))
                Row(
                    modifier = Modifier.height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    trailingContent()
                }
                Spacer(Modifier.width(4.dp))
            } else {
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}
