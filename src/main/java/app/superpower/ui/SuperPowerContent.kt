/*
 * Lays out a super power page's sections top to bottom, one layout per UiComponent type chosen by
 * a when, inside a vertically scrolling column with 16dp between children and fixed spacers at top
 * and bottom. Header buttons call onActionClick. The square and vertical showcase rows pass
 * onItemClick on, while the title-square row gets no click handler.
 */
package app.superpower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.ui.component.ShowcaseBrireTec
import my.beeline.hub.feature.superpower.ui.component.ShowcaseHitter
import my.beeline.hub.feature.superpower.ui.component.SimplyCategory
import my.beeline.hub.feature.superpower.ui.entity.HeaderUi
import my.beeline.hub.feature.superpower.ui.entity.LabelBigPictureUi
import my.beeline.hub.feature.superpower.ui.entity.LabelIconLeftUi
import my.beeline.hub.feature.superpower.ui.entity.LabelSmallIconsUi
import my.beeline.hub.feature.superpower.ui.entity.ShowcaseSquareUi
import my.beeline.hub.feature.superpower.ui.entity.ShowcaseVerticalUi
import my.beeline.hub.feature.superpower.ui.entity.TitleSquareUi
import my.beeline.hub.feature.superpower.ui.entity.UiComponent
import my.beeline.hub.feature.superpower.ui.entity.UnknownUi

/**
 * The sections of a super power page, in server order, laid out as its loading placeholder
 * [superPowerShimmerContent] is: a scrolling column, 16dp apart.
 */
@Composable
fun SuperPowerContent(
    sections: ImmutableList<UiComponent>,
    onActionClick: () -> Unit,
    onItemClick: (String, String) -> Unit,
    modifier: Modifier,
) {
    // verticalScroll measures the column with unbounded height, so sections taller than the screen
    // scroll instead of being cut off.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The spacer is itself a child, so with spacedBy the first section starts 16dp of spacer
        // plus 16dp of gap, 32dp, from the top.
        Spacer(Modifier.height(16.dp))
        // Sections keep their list order; an empty list leaves only the two spacers and one gap,
        // 16 + 16 + 40 = 72dp of height.
        sections.value.forEach { section ->
            when (section) {
                is HeaderUi -> Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 90dp square clipped to the theme's medium shape; weight(1f) gives the
                    // title column the rest of the row.
                    ImageComponent(section.imageUrl, Modifier.clip(InitiumTheme.shapes.medium).size(90.dp))
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(section.title, style = InitiumTheme.typography.h4)
                        // Only the label comes from the section; every header's button calls the
                        // same onActionClick with no argument.
                        InitiumButton(onClick = onActionClick) { Text(section.actionTitle) }
                    }
                }
                is LabelIconLeftUi -> Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon fixed at 24dp, 12dp from its text.
                    ImageComponent(section.icon, Modifier.size(24.dp))
                    Text(section.text, style = InitiumTheme.typography.body1)
                }
                is LabelBigPictureUi -> Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(section.title, style = InitiumTheme.typography.subtitle1Medium)
                    // Only the width is set here; the height is left to ImageComponent.
                    ImageComponent(section.picture, Modifier.clip(InitiumTheme.shapes.medium).fillMaxWidth())
                }
                is LabelSmallIconsUi -> Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A null title is skipped, so the icon row becomes the column's first child
                    // with no gap above it.
                    section.title?.let { Text(it, style = InitiumTheme.typography.subtitle1Medium) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each icon is 32dp, with 8dp between icons.
                        section.icons.forEach { ImageComponent(it, Modifier.size(32.dp)) }
                    }
                }
                is ShowcaseSquareUi -> ShowcaseHitter(section.title, ImmutableList(section.cards), onItemClick)
                is ShowcaseVerticalUi -> ShowcaseBrireTec(section.title, section.moreText, ImmutableList(section.cards), onItemClick)
                is TitleSquareUi -> SimplyCategory(section.title, ImmutableList(section.cards))
                // Unknown sections emit nothing, so spacedBy adds no gap for them.
                UnknownUi -> Unit
            }
        }
        // Comes after the usual 16dp gap, so the last section ends 56dp above the bottom of the
        // scrolled content.
        Spacer(Modifier.height(40.dp))
    }
}
