/*
 * Renders a list of server-driven UI component descriptors as one vertical column, choosing a
 * composable for each item by its runtime DTO type. Items appear top to bottom in list order, with
 * the caller's arrangement and alignment. Four DTO types produce UI: accordeon sections,
 * description sections, image headers and vertical icon lists. Every other item, including the
 * unknown-type marker, emits nothing and so takes no space.
 */
package app.deferred

import spacer.SpacerComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import provider2.TypeProvider
import provider2.UnknownTypeProvider
import app.wellatec.ui.AccordeonsSection
import app.wellatec.ui.DescriptionSection
import app.wellatec.ui.ImageHeader
import app.wellatec.ui.ListIconsTextVertical
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto
import my.beeline.hub.telcosdui.data.dto.DescriptionSectionDto
import my.beeline.hub.telcosdui.data.dto.HeaderDto
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto
import my.beeline.hub.telcosdui.data.dto.LabelBigPictureDto
import my.beeline.hub.telcosdui.data.dto.LabelIconLeftDto
import my.beeline.hub.telcosdui.data.dto.LabelSmallIconsDto
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto
import my.beeline.hub.telcosdui.data.dto.ShowcaseSquareDto
import my.beeline.hub.telcosdui.data.dto.ShowcaseVerticalDto
import my.beeline.hub.telcosdui.data.dto.TitleSquareDto

@Composable
internal fun TelcoSdUiContent(
    content: List<TypeProvider>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(24.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    // With the default spacedBy(24.dp), 24 dp goes between each pair of emitted children, and the
    // trailing spacer counts as a child. A non-empty list therefore ends with a 24 dp gap plus the
    // 24 dp spacer, 48 dp in total.
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // Branches that emit nothing add no child, so they create no extra spacing gap either.
        content.forEach { component ->
            when (component) {
                is AccordeonsSectionDto -> {
                    // Each child gets its own modifier; the caller's modifier applies only to
                    // the column.
                    AccordeonsSection(
                        component = component,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
                is DescriptionSectionDto -> {
                    // Uses the same 16 dp horizontal inset as the accordeon and icon-list
                    // sections.
                    DescriptionSection(
                        component = component,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                is HeaderDto -> {  }
                is LabelBigPictureDto -> {}
                is LabelIconLeftDto -> {}
                is LabelSmallIconsDto -> {}
                is ImageHeaderDto -> {
                    // The only child given a fixed size instead of horizontal padding. At 206 by
                    // 320 dp it does not fill the width, and its horizontal position comes from
                    // horizontalAlignment, which is centered by default.
                    ImageHeader(
                        component = component,
                        modifier = Modifier.size(width = 206.dp, height = 320.dp),
                    )
                }
                is ListIconsTextVerticalDto -> {
                    ListIconsTextVertical(
                        component = component,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
                is ShowcaseSquareDto -> {}
                is ShowcaseVerticalDto -> {}
                is TitleSquareDto -> {}
                // Matched by equality with the single INSTANCE rather than by a type check.
                UnknownTypeProvider.INSTANCE -> {}
            }
        }
        // A trailing 24.dp spacer is always added after the list, even when content is empty.
        SpacerComponent(Modifier.height(24.dp))
    }
}
