/*
 * Renders a clickable tariff card with a title, a marketing line, benefit rows and specification
 * rows. TariffCard passes each BenefitModel to BenefitBlock, which hands its image list to
 * ImageOverlapRow, and passes each SpecificationModel to SpecificationBlock, which pairs an icon
 * with text. ImageOverlapRow, DrawableImageStack and ImageStack share one layout built on the
 * file-level size and step values. Each item is 32dp wide and sits 24dp to the right of the one
 * before, so neighbours overlap by 8dp and the container is sized to the right edge of the last
 * item.
 */
package tariff.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.design.component.ImageComponent
import app.designsystem.text.Text
import app.shop.model.BenefitModel
import app.shop.model.SpecificationModel
import app.shop.model.TariffCardModelUpdated
import app.theme.AppTheme
import app.ui.surface.ClickableSurface
import app.ui.surface.Surface
import compose.composeString
import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Side of each tile in the overlapping rows, used both for the tile size and in the width
 * formulas.
 */
private val imageSize = 32.dp
/**
 * Horizontal shift between consecutive tiles; because it is smaller than imageSize, tiles overlap,
 * here by 8dp.
 */
private val imageStep = 24.dp
/**
 * These aliases hold the same values as imageSize and imageStep, so the drawable and string stacks
 * match the geometry of ImageOverlapRow.
 */
private val drawableImageSize = imageSize
private val drawableImageStep = imageStep

/**
 * Places tiles in a Box by offset rather than in a Row, so later tiles are drawn over earlier ones
 * where they overlap.
 */
@Composable
fun ImageOverlapRow(
    images: ImmutableList<UiImage>,
    modifier: Modifier = Modifier,
) {
    // Width up to the end of the last, offset item
    val totalWidth by remember(images.size) {
        // This gives (n - 1) * 24dp + 32dp, the right edge of the last image. For example, 3
        // images give 96 - (8 * 3 - 8) = 80dp, which is 2 * 24 + 32. One image gives 32dp and an
        // empty list gives 0dp. The value is keyed on the list size, so it is recomputed when the
        // size changes.
        mutableStateOf(
            images.size * imageSize -
                (if (images.size > 1) (imageSize - imageStep) * images.size - 8.dp else 0.dp)
        )
    }
    // Offsets move where children are placed but not the Box's measured size, so this explicit
    // width is what reserves room for the shifted tiles inside a parent Row.
    Box(
        modifier = modifier.width(totalWidth),
    ) {
        // Tile i starts at i * 24dp, so three images start at 0, 24 and 48dp and the last ends at
        // 80dp.
        images.forEachIndexed { index, image ->
            Surface(
                modifier = Modifier.offset(x = imageStep * index).size(imageSize),
                shape = AppTheme.shapes.medium,
                elevation = 0.dp,
                border = BorderStroke(1.dp, AppTheme.colors.border.default),
            ) {
                ImageComponent(
                    image = image,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}

/**
 * Same overlapping layout, but each entry is a drawable resource id loaded with painterResource
 * and shown in a circle with a background fill and a circular border.
 */
@Composable
fun DrawableImageStack(
    drawableList: SnapshotStateList<Int>,
    modifier: Modifier = Modifier,
) {
    // Width up to the end of the last, offset item
    val totalWidth by remember(drawableList.size) {
        // Same width rule as ImageOverlapRow, (n - 1) * 24dp + 32dp. It is keyed on the list size,
        // so adding to or removing from the SnapshotStateList also resizes the Box.
        mutableStateOf(
            drawableList.size * drawableImageSize -
                (if (drawableList.size > 1) (drawableImageSize - drawableImageStep) * drawableList.size - 8.dp else 0.dp)
        )
    }
    Box(
        modifier = modifier.width(totalWidth),
    ) {
        // List order is draw order: the last id is drawn on top, starting at (n - 1) * 24dp.
        drawableList.forEachIndexed { index, drawable ->
            Box(
                modifier = Modifier
                    .offset(x = index * drawableImageStep)
                    .clip(CircleShape)
                    .size(drawableImageSize)
                    .background(AppTheme.colors.background.defaultColor)
                    .border(1.dp, AppTheme.colors.border.default, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription makes accessibility services skip these images.
                Image(
                    painter = painterResource(drawable),
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape).size(24.dp),
                )
            }
        }
    }
}

/**
 * Variant for image strings passed to ImageComponent, with 6dp of padding added inside each
 * circular border.
 */
@Composable
fun ImageStack(
    images: SnapshotStateList<String>,
    modifier: Modifier = Modifier,
) {
    // Width up to the end of the last, offset item
    val totalWidth by remember(images.size) {
        // Same width rule and the same size key as DrawableImageStack.
        mutableStateOf(
            images.size * drawableImageSize -
                (if (images.size > 1) (drawableImageSize - drawableImageStep) * images.size - 8.dp else 0.dp)
        )
    }
    Box(
        modifier = modifier.width(totalWidth),
    ) {
        images.forEachIndexed { index, url ->
            Box(
                modifier = Modifier
                    .offset(x = index * drawableImageStep)
                    .clip(CircleShape)
                    .size(drawableImageSize)
                    .background(AppTheme.colors.background.defaultColor)
                    .border(1.dp, AppTheme.colors.border.default, CircleShape)
                    .padding(6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Arguments are passed by position; ContentScale.FillWidth scales the picture to
                // the width it is given.
                ImageComponent(
                    url,
                    Modifier.size(24.dp).clip(CircleShape),
                    ContentScale.FillWidth,
                    false,
                )
            }
        }
    }
}

/**
 * One benefit row: the text has weight(1f), so it takes whatever width is left after the image
 * strip, which keeps its computed width at the end with 8dp between them.
 */
@Composable
fun BenefitBlock(model: BenefitModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = model.text.composeString(),
            style = InitiumTheme.typography.body2,
        )
        ImageOverlapRow(model.imageList)
    }
}

/**
 * One specification row: an icon from the model's resource id, then its text, centred vertically
 * with 8dp between; unlike BenefitBlock it does not fill the width.
 */
@Composable
fun SpecificationBlock(model: SpecificationModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(model.icon.resId),
            contentDescription = null,
        )
        Text(
            text = model.text.composeString(),
            style = InitiumTheme.typography.body2,
        )
    }
}

/**
 * Holds no state: it renders the model as given, and a click anywhere on the surface calls
 * onClick.
 */
@Composable
fun TariffCard(
    onClick: () -> Unit,
    model: TariffCardModelUpdated,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape(50) takes a percentage, so each corner radius is half the shorter side
    // and a short card becomes pill-shaped.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = AppTheme.colors.surface.on.defaultColor.lvl1,
        elevation = 8.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A null title or marketing line becomes an empty string, and the Text is still
            // composed, so the column keeps the same slots either way.
            Text(
                text = model.title?.composeString().orEmpty(),
                style = InitiumTheme.typography.h3,
            )
            Text(
                text = model.marketingLine?.composeString().orEmpty(),
                style = InitiumTheme.typography.body2,
            )
            // The spacers are added even when the lists are null or empty, so the 8dp and 16dp
            // gaps are always present.
            Spacer(modifier = Modifier.height(8.dp))
            // A null list draws no benefit rows; otherwise each item becomes one BenefitBlock in
            // list order, with no gap between rows.
            model.benefitsList?.forEach { item: BenefitModel ->
                BenefitBlock(
                    model = item,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Handled like the benefits: a null list draws nothing, otherwise one
            // SpecificationBlock per item in order.
            model.specificationsList?.forEach { item: SpecificationModel ->
                SpecificationBlock(
                    model = item,
                )
            }
        }
    }
}
