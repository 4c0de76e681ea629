/*
 * Builds the Compose pieces of a TVOD offer details screen: a titled block with a banner image and
 * description text, and a clickable instruction card with a forward arrow. TvodDescriptionInfo
 * puts ComponentTitle above TvodDescriptionDetails, which draws the image card and then the
 * Description text. TvodInstructionInfo is separate and holds no state. It only calls the
 * onInstructionClick lambda it is given. The two private preview functions call the public
 * composables with sample text.
 */
package my.beeline.hub.ui.weldetec.telbera.component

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
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.ArrowForward
import my.beeline.hub.ui.weldetec.solsarix.component.ComponentTitle
import my.beeline.hub.ui.weldetec.solsarix.component.Description

/**
 * Passes the three strings through unchanged. The title goes to ComponentTitle, and the
 * description and image URL go to TvodDescriptionDetails, so the title always sits directly above
 * the image.
 */
@Composable
fun TvodDescriptionInfo(
    offerTvodTitle: String,
    offerTvodDescription: String,
    imageTvodUrl: String,
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        ComponentTitle(text = offerTvodTitle)

        TvodDescriptionDetails(
            description = offerTvodDescription,
            imageUrl = imageTvodUrl,
        )
    }
}

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental. The non-clickable Card in TvodDescriptionDetails does not need it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TvodInstructionInfo(
    title: String,
    description: String,
    onInstructionClick: () -> Unit,
) {
    // The 24dp top padding separates this card from whatever is placed above it in the parent
    // layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The whole card surface is the click target for onInstructionClick. With zero elevation,
        // only the onPrimary background sets it apart from the screen, with no shadow.
        Card(
            onClick = onInstructionClick,
            shape = InitiumTheme.shapes.medium,
            backgroundColor = InitiumTheme.colors.surfaceColors.onPrimary,
            elevation = 0.dp,
        ) {
            // The Row's 16dp end padding matches the inner Column's 16dp start padding, giving
            // equal insets on both sides. SpaceBetween pushes the arrow icon to the far right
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
                    verticalArrangement = Arrangement.Top
                ) {
                    // The 16dp top padding here and the 16dp bottom padding on the description set
                    // the card's vertical inset, because the Row and Column add none.
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(top = 16.dp),
                        style = InitiumTheme.typography.subtitle1Medium,
                        color = InitiumTheme.colors.textColors.primary,
                        textAlign = TextAlign.Start
                    )

                    // The fixed 256dp width makes long descriptions wrap inside that width instead
                    // of stretching across the Row toward the arrow.
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 16.dp)
                            .width(256.dp),
                        text = description,
                        style = InitiumTheme.typography.body2,
                        color = InitiumTheme.colors.textColors.paragraph,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Clip
                    )
                }
                // The "Icon Forward" text is the accessibility label that screen readers announce
                // for the arrow.
                Icon(
                    InitiumIcons.ArrowForward,
                    contentDescription = "Icon Forward",
                    modifier = Modifier.size(size = 32.dp),
                )
            }

        }
    }
}

/**
 * Shows the banner image in a rounded, flat card that fills the available width, then the
 * description text below it.
 */
@Composable
fun TvodDescriptionDetails(
    description: String,
    imageUrl: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Card(
            shape = InitiumTheme.shapes.medium,
            backgroundColor = InitiumTheme.colors.surfaceColors.onPrimary,
            elevation = 0.dp
        ) {
            // The Box fixes the banner height at 162dp while the width follows the parent. With
            // ContentScale.FillBounds the image is stretched to exactly that box, so an image
            // whose aspect ratio differs is distorted rather than cropped.
            Box(modifier = Modifier.fillMaxWidth().height(height = 162.dp)) {
                ImageComponent(
                    imageUrl,
                    modifier = Modifier
                        .fillMaxSize(),
                    scale = ContentScale.FillBounds
                )
            }

        }


        // Adds a 4dp gap between the image card and the description text.
        Spacer(modifier = Modifier.height(4.dp))
        Description(text = description)

    }
}

/**
 * Renders the instruction card with sample title and description text and an empty click handler,
 * so tapping it does nothing.
 */
@Composable
private fun PreviewTvodInstructionInfo() {
    TvodInstructionInfo(
        title = "\u041e\u0441\u0442\u0430\u043b\u0438\u0441\u044c \u0432\u043e\u043f\u0440\u043e\u0441\u044b?",
        description = "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0438 \u043c\u044b \u043f\u043e\u0434\u0441\u043a\u0430\u0436\u0435\u043c \u043a\u0430\u043a \u044d\u0442\u043e \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442",
        onInstructionClick = {},
    )
}

/**
 * Renders the description block with a sample title, a two-paragraph description containing a
 * newline, and a sample image URL.
 */
@Composable
private fun PreviewTvodDescriptionInfo() {
    TvodDescriptionInfo(
        offerTvodTitle = "\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435 \u043e \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0435",
        offerTvodDescription = "\u0411\u043e\u043b\u0435\u0435 1600 \u0444\u0438\u043b\u044c\u043c\u043e\u0432 \u0438 \u0441\u0435\u0440\u0438\u0430\u043b\u043e\u0432 \u0441\u043e \u0432\u0441\u0435\u0433\u043e \u043c\u0438\u0440\u0430 \u043d\u0430 \u043b\u044e\u0431\u043e\u0439 \u0432\u043a\u0443\u0441 \u2014 \u0432 \u043d\u0430\u0448\u0435\u0439 \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0439 \u0431\u043e\u043b\u044c\u0448\u043e\u0439 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0435 BrireTec+!\n\u0413\u043e\u043b\u043b\u0438\u0432\u0443\u0434\u0441\u043a\u0438\u0435 \u0431\u043b\u043e\u043a\u0431\u0430\u0441\u0442\u0435\u0440\u044b, \u043a\u0430\u0437\u0430\u0445\u0441\u0442\u0430\u043d\u0441\u043a\u0438\u0435 \u0445\u0438\u0442\u044b, \u0433\u043b\u0443\u0431\u043e\u043a\u0438\u0439 \u0430\u0440\u0442\u0445\u0430\u0443\u0441, \u043f\u043e\u0437\u043d\u0430\u0432\u0430\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0435 \u0444\u0438\u043b\u044c\u043c\u044b, \u0432\u0435\u0441\u0435\u043b\u044b\u0435 \u043c\u0443\u043b\u044c\u0442\u0444\u0438\u043b\u044c\u043c\u044b, \u0438 \u0432\u0441\u0451 \u044d\u0442\u043e \u2014 \u0432 \u043e\u0434\u043d\u043e\u0439 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0435!",
        imageTvodUrl = "asd",
    )
}
