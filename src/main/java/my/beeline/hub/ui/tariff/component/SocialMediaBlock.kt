package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The free social-media offer of a tariff (written from its callers, `TariffCard` and
 * `InternetBlockComponent`): its name above a wrapping row of round 32dp icons loaded by URL. Inside
 * the internet block (isCombinedBlock) it fills its own rounded box, so it pads its content there.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SocialMediaBlock(
    model: FreeSocialMediaModel,
    modifier: Modifier = Modifier,
    isCombinedBlock: Boolean = false,
) {
    Column(
        modifier = if (isCombinedBlock) modifier.padding(12.dp) else modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = model.name,
            style = InitiumTheme.typography.body2Medium.copy(color = InitiumTheme.colors.textColors.primary)
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            model.iconList.forEach { icon ->
                ImageComponent(
                    url = icon.url,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(InitiumTheme.colors.backgroundColors.secondary)
                )
            }
        }
    }
}
