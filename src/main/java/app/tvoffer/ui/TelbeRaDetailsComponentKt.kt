/*
 * Two composable blocks build a details screen: a titled description section and a tappable
 * instruction card. TvodDescriptionInfo puts ComponentTitle above TvodDescriptionDetails, which
 * shows a fixed-height image inside a Card followed by the description text. TvodInstructionInfo
 * builds a Card with a title, a description and a forward arrow, and hands clicks to the caller's
 * onInstructionClick. No state is kept here: every value arrives as a parameter, and colours,
 * shapes and text styles come from AppTheme.
 */
package app.tvoffer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.design.component.ImageComponent
import app.designsystem.icons.ArrowForwardIcon
import app.ui.cards.Card
import designsystem.icon.Icon
import solsarix.component.ComponentTitle
import solsarix.component.Description
import theme.AppTheme

//Description
@Composable
internal fun TvodDescriptionDetails(
    description: String,
    imageUrl: String
) {
    // Full width lets the card and description stretch across the parent, so the image width
    // follows the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            shape = AppTheme.shapes.medium,
            backgroundColor = AppTheme.colors.surface.on.defaultColor.lvl2,
        ) {
                // The image height is fixed at 162dp whatever the source size, so the layout does
                // not shift while the image loads.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(162.dp)
                ){
                    // Crop scaling fills the 162dp box and trims whatever part of the image does
                    // not fit its aspect ratio.
                    ImageComponent(
                        url = imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        scale = ContentScale.Crop,
                    )
                }
            }
        // Padding on a Spacer with no size of its own gives it 4dp on each side, so it takes 8dp
        // of height between the card and the description.
        Spacer(modifier = Modifier.padding(4.dp))
        Description(description = description)
    }
}

@Composable
fun TvodDescriptionInfo(title: String, description: String, imageUrl: String) {
    // The plain Modifier lets the caller's layout decide width, while the details below fill
    // whatever width this column gets.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComponentTitle(title)
        TvodDescriptionDetails(
            description = description,
            imageUrl = imageUrl
        )
    }
}

//Instruction
@Composable
internal fun TvodInstructionInfo(
    title: String,
    description: String,
    onInstructionClick: () -> Unit
) {
    // The top padding of 24dp separates the instruction card from whatever sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // Passing onClick makes the whole card the tap target, not only the arrow.
            Card(
                shape = AppTheme.shapes.medium,
                backgroundColor = AppTheme.colors.surface.on.defaultColor.lvl2,
                onClick = onInstructionClick
            ) {
                // End padding here and start padding on the inner column each give 16dp, so the
                // text and arrow are inset equally; SpaceBetween pushes the arrow to the right
                // edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            text = title,
                            style = AppTheme.typography.title,
                            color = AppTheme.colors.label.primary,
                            textAlign = TextAlign.Start,
                        )
                        // The fixed width of 256dp keeps the description clear of the 32dp arrow;
                        // longer text wraps, and anything beyond the bounds is cut without an
                        // ellipsis.
                        Text(
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 16.dp)
                                .width(256.dp),
                            text = description,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.label.secondary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Clip
                        )
                    }
                    // The content description is the label accessibility services read for the
                    // arrow.
                    Icon(
                        modifier = Modifier.size(32.dp),
                        imageVector = ArrowForwardIcon(),
                        contentDescription = "Icon Forward",
                    )
                }
            }
        }
    }
