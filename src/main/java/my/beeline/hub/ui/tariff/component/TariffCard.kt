/*
 * Draws a clickable tariff card in Compose from a TariffCardModel: an optional marketing line, the
 * tariff name, bundle rows, an optional superpower block and a price block. Each bundle group
 * becomes either one social media block, when its first bundle carries icons, or a row for each
 * bundle marked for the short list, skipping bundles whose type starts with "family_". Two stacks
 * of overlapping circles, one for drawable resources and one for image URLs, share circleSize and
 * circleStep and the same width formula. A literal list of bundle groups and two previews are also
 * defined here.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.velveria.component.TariffCardText
import app.velveria.component.TariffUnlimitedText

import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.Value2
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.tariff.TariffCardModel
import my.beeline.hub.domain.tariff.mapToImageStackModel

/**
 * Three groups built from positional arguments, so every value depends on the parameter order of
 * BundleGroup and Bundles; reordering those constructors would shift these values without a
 * compile error wherever the types still match.
 */
val bundleGroups = listOf(
    BundleGroup(
        "family_nomer", "Добавьте бесплатно до 31.12.23", true, false, listOf(
            Bundles(
                "offering.entity.11787.param.100000127.seqNo.1",
                "До 5 номеров бесплатно",
                "+ домашний интернет",
                null,
                null,
                true,
                false,
                true,
                null,
                null,
                "in_group",
                "family_nomer",
                null,
                false,
                null,
                true,
            )
        ), null
    ), BundleGroup(
        "internet", "Интернет", true, false, listOf(
            Bundles(
                "1",
                "по тарифному плану",
                "ГБ",
                Value2(33.0, null, "33 ГБ", null),
                null,
                false,
                false,
                true,
                "Интернет",
                null,
                "in_group",
                "internet",
                null,
                false,
                null,
                false,
            )
        ), null
    ), BundleGroup(
        "calls", "Звонки", true, false, listOf(
            Bundles(
                "onnet",
                "на Beeline",
                "на Билайн",
                null,
                null,
                true,
                false,
                true,
                "на Билайн",
                null,
                "in_group",
                "calls",
                null,
                false,
                null,
                false,
            ), Bundles(
                "onnet",
                "на др. номера по РК",
                "<p>на др. номера по РК</p>",
                Value2(310.0, "MIN", "310 мин", Value2(18600.0, "SEC", null, null)),
                null,
                false,
                false,
                true,
                "на др. номера по РК",
                null,
                "in_group",
                "calls",
                null,
                false,
                null,
                false,
            )
        ), null
    )
)

/**
 * Each circle is 32dp wide and the next one starts 24dp further right, so neighbouring circles
 * overlap by 8dp.
 */
val circleSize = 32.dp
val circleStep = 24.dp


@Composable
fun TariffCard(
    onClick: () -> Unit,
    model: TariffCardModel,
    modifier: Modifier = Modifier,
) {
    // Clipping before clickable keeps the ripple and the touch area inside the rounded shape.
    Box(
        modifier = modifier
            .clip(InitiumTheme.shapes.medium)
            .clickable(onClick = onClick)
    ) {
        Column(
            modifier = Modifier.background(InitiumTheme.colors.backgroundColors.primary),
            verticalArrangement = Arrangement.Top
        ) {
            // isNullOrEmpty smart-casts miniHeader to a non-null String, so it reaches
            // MarketingLine without a !! and an empty header draws no line.
            if (!model.miniHeader.isNullOrEmpty()) {
                MarketingLine(model.miniHeader, modifier = Modifier.fillMaxWidth())
            }
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = model.name,
                    style = InitiumTheme.typography.h4.copy(color = InitiumTheme.colors.textColors.primary)
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The short block is drawn only when present, above the bundle rows, after
                    // being mapped to an image stack model.
                    model.shortSebFixBlock?.let {
                        ImageStackComponent(
                            model = it.mapToImageStackModel(),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // The branch depends on the first bundle only: a non-null icons list, even an
                    // empty one, turns the whole group into a single social media block titled
                    // with the group name, or empty text if that is null, and the other bundles in
                    // that group are not drawn.
                    model.bundleGroups.forEach { bundleGroup ->
                        if (bundleGroup.bundles?.firstOrNull()?.icons != null) {
                            SocialMediaBlock(FreeSocialMediaModel(bundleGroup.name ?: "", iconList = bundleGroup.bundles?.firstOrNull()?.icons ?: emptyList()), modifier = Modifier.fillMaxWidth())
                        } else {
                            bundleGroup.bundles?.forEach { bundle ->
                                if (bundle.bundleType?.startsWith("family_") == true) {
                                    // This return leaves only the lambda for the current bundle,
                                    // like continue, so the remaining bundles in the group are
                                    // still processed.
                                    return@forEach
                                }
                                // Comparing with true treats a null flag as false, so bundles with
                                // no flag draw nothing.
                                if (bundle.isShortListShow == true) {
                                    val description = bundle.shortListDescription ?: ""
                                    // Unlimited bundles show only the description; the amount is
                                    // ignored even if present.
                                    if (bundle.isUnlimited == true) {
                                        TariffUnlimitedText(description)
                                    } else {
                                        // toInt truncates the amount, so 33.0 becomes "33" and
                                        // 310.0 becomes "310"; a missing amount gives empty text.
                                        val value = bundle.value?.amount?.toInt()?.toString() ?: ""
                                        TariffCardText(value, description)
                                    }
                                }
                            }
                        }
                    }
                }

                // The safe call yields null when superPowerBlock is null, so isNullOrEmpty is true
                // and the block is skipped, which keeps the !! below from seeing a null block.
                if (!model.superPowerBlock?.superPowerList.isNullOrEmpty()) {
                    SuperPowerBlock(model.superPowerBlock!!)
                }
                // The parent Column also puts 16dp between children, so the price block ends up 16
                // + 8 + 16 = 40dp below the content above it.
                Spacer(modifier = Modifier.height(8.dp))
                PriceBlock(
                    price = model.price,
                    discount = model.discount,
                    oldPrice = model.oldPrice
                )
            }
        }
    }
}

/**
 * Draws drawable resource ids as a row of overlapping circles, each holding a 24dp image centred
 * in a 32dp circle, which leaves a 4dp ring of the secondary background.
 */
@Composable
fun DrawableImageStack(drawableList: SnapshotStateList<Int>, modifier: Modifier = Modifier) {
    // Width equals circleStep * (n - 1) + circleSize, the right edge of the last circle. For n = 5
    // that is 160 - (40 - 8) = 128dp, which is 24 * 4 + 32. For n = 1 it is 32dp, and for n = 0 it
    // is 0dp. The value is keyed on the list size, so it follows the list.
    var boxWidth by remember(drawableList.size) { mutableStateOf(circleSize * drawableList.size - (if (drawableList.size > 1) (circleSize - circleStep) * drawableList.size - 8.dp else 0.dp)) }
    Box(
        modifier = modifier
            .width(boxWidth)
    ) {
        // Children of a Box are drawn in order, so each later circle covers the left 8dp of the
        // one before it, and the border in the primary background colour marks where they meet.
        drawableList.forEachIndexed { i, drawable ->
            Box(
                modifier = Modifier
                    .offset(circleStep * i)
                    .clip(CircleShape)
                    .size(circleSize)
                    .background(InitiumTheme.colors.backgroundColors.secondary)
                    .border(1.dp, InitiumTheme.colors.backgroundColors.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(24.dp)
                )
            }
        }
    }
}

@Composable
fun ImageStack(list: SnapshotStateList<String>, modifier: Modifier = Modifier) {
    // Uses the same width formula as DrawableImageStack, so five URLs give a 128dp box; changing
    // circleSize or circleStep changes both stacks the same way.
    var boxWidth by remember(list.size) { mutableStateOf(circleSize * list.size - (if (list.size > 1) (circleSize - circleStep) * list.size - 8.dp else 0.dp)) }
    Box(
        modifier = modifier
            .width(boxWidth)
    ) {
        // The clip, size, background and border go straight onto ImageComponent, so unlike the
        // drawable stack the picture fills the whole 32dp circle with no inner margin.
        list.forEachIndexed { i, image ->
            ImageComponent(
                url = image,
                modifier = Modifier
                    .offset(circleStep * i)
                    .clip(CircleShape)
                    .size(circleSize)
                    .background(InitiumTheme.colors.backgroundColors.secondary)
                    .border(1.dp, InitiumTheme.colors.backgroundColors.primary, CircleShape)
            )
        }
    }
}

@Preview
@androidx.compose.runtime.Composable
private fun Preview() {
    // remember keeps the same five strings across recompositions, and with five entries the stack
    // is 128dp wide.
    val list = remember {
        listOf(
            "1",
            "2",
            "3",
            "4",
            "5",
        )
    }
    // CenterEnd aligns the stack to the right edge of the padded box, so the preview shows how the
    // row looks when placed at the end of a line.
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // toMutableStateList builds a new state list on every recomposition, so the stack reads a
        // fresh copy of the remembered strings each time.
        ImageStack(list = list.toMutableStateList())
    }
}

@Preview(showBackground = true)
@androidx.compose.runtime.Composable
private fun TariffCardPreview() {
    InitiumTheme {
    }
}
