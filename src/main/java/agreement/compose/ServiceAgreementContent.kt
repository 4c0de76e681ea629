/*
 * Renders the partner service agreement screen from a PartnersAgreementContract.State.
 * ServiceAgreementContent stacks a title, ServiceAgreementBody and a footer holding a save button
 * and a tappable terms line. ServiceAgreementBody shows the two logos, consent text and account
 * row, and InitiumLoaderButton swaps its title for a spinner while a save is running. The only
 * state kept here is remembered interaction sources. User actions leave only through the
 * onSaveAgreement and onTermsClick callbacks, so what a tap does is decided by the caller.
 */
package agreement.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import androidx.compose.material.ButtonColors as InitiumButtonColors
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import androidx.compose.material.ButtonElevation as InitiumButtonElevation
import designsystem.icon.Icon as InitiumIcon
import app.designsystem.icons.ArrowDoubleParallelDefaultHorizontalOutlinedIcon
import app.designsystem.icons.PersonCircleFilledIcon
import app.designsystem.text.Text as InitiumText
import app.designsystem.text.InlineContentText
import androidx.compose.runtime.currentComposer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import coil.compose.AsyncImage
import partners.agreement.PartnersAgreementContract

/**
 * Wraps InitiumButton with a loading mode: size supplies the content padding, spinner size and
 * text style in one place. The loading flag leaves enabled untouched, so the button keeps its
 * enabled look while a load swallows taps.
 */
@Composable
fun InitiumLoaderButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    size: InitiumButtonDefaults.Size = InitiumButtonDefaults.Size.Medium,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: InitiumButtonElevation = InitiumButtonDefaults.elevation(),
    shape: Shape = InitiumTheme.shapes.medium,
    colors: InitiumButtonColors = InitiumButtonDefaults.Colors.primary(),
    loading: Boolean
) {
    // No border is ever drawn, whatever the caller passes, and the padding always follows the
    // chosen size.
    InitiumButton(
        // Clicks are ignored while the loader is shown
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = null,
        colors = colors,
        contentPadding = size.contentPadding()
    ) {
        // The spinner takes the title's slot at the size's icon dimension, so the button keeps its
        // place in the layout while loading.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(size.iconSize()))
        } else {
            InitiumText(text = title, style = size.textStyle())
        }
    }
}

/**
 * Body of the agreement screen: two logos with an arrow between them, the agreement description,
 * and an account row. Every agreement field falls back to empty when state.serviceAgreement is null.
 */
@Composable
fun ServiceAgreementBody(
    state: PartnersAgreementContract.State,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Lays out the user's logo, the arrow and the partner logo as one centred row across the
        // full width.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The border comes before the clip, so the clip does not cut the 1 dp ring, and the
            // box is fixed at 80 dp.
            Box(
                modifier = Modifier
                    .border(1.dp, InitiumTheme.colors.borderColors.default, CircleShape)
                    .clip(CircleShape)
                    .size(80.dp)
            ) {
                // The user's own logo comes from a local drawable and is clipped again so its
                // corners stay inside the circle.
                Image(
                    painter = painterResource(id = R.drawable.ic_partner_agreement_own_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .clip(CircleShape)
                )
            }
            // The 32 dp horizontal padding sits outside the clip and background, so it spaces the
            // arrow from both logos, and the secondary background takes the medium shape.
            Box(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .clip(InitiumTheme.shapes.medium)
                    .background(InitiumTheme.colors.backgroundColors.secondary)
            ) {
                // The icon painter is fetched by passing currentComposer directly rather than
                // through a composable getter.
                InitiumIcon(
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    painter = ArrowDoubleParallelDefaultHorizontalOutlinedIcon.getArrowDoubleParallelDefaultHorizontalOutlined(currentComposer),
                    tint = InitiumTheme.colors.textColors.primary
                )
            }
            // Mirrors the first logo box so both circles have the same 80 dp size and border.
            Box(
                modifier = Modifier
                    .border(1.dp, InitiumTheme.colors.borderColors.default, CircleShape)
                    .clip(CircleShape)
                    .size(80.dp)
            ) {
                // A missing agreement or partnerIcon passes an empty string as the model, so the
                // circle shows only its border until a logo arrives; Crop fills the 80 dp circle
                // without distortion.
                AsyncImage(
                    model = state.serviceAgreement?.partnerIcon ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Centred consent text, inset 26 dp on each side so it wraps narrower than the logo row.
        InitiumText(
            text = state.serviceAgreement?.consentText ?: "",
            modifier = Modifier.padding(horizontal = 26.dp, vertical = 16.dp),
            color = InitiumTheme.colors.textColors.secondary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.body1
        )

        // The padding comes before the background, so the 12 dp above and 16 dp below stay outside
        // the tinted, rounded area.
        Row(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp)
                .fillMaxWidth()
                .background(
                    InitiumTheme.colors.backgroundColors.secondary,
                    InitiumTheme.shapes.medium
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The person icon is 24 dp with 16 dp on each side, so the text column starts 56 dp
            // from the row's left edge.
            InitiumIcon(
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                painter = PersonCircleFilledIcon.getPersonCircleFilled(currentComposer),
                tint = InitiumTheme.colors.textColors.primary
            )
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the agreement fields, the phone title and number are read straight from
                // state, with no null fallback in this code.
                InitiumText(
                    text = state.agreementPhoneTitle,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body1
                )
                // The number sits 2 dp below its title in caption style and primary colour, which
                // sets it apart from the secondary-coloured title.
                InitiumText(
                    text = state.agreementPhone,
                    modifier = Modifier.padding(top = 2.dp),
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Top-level screen content: the caller supplies state and the two callbacks, and this code only
 * forwards taps to them.
 */
@Composable
fun ServiceAgreementContent(
    state: PartnersAgreementContract.State,
    onSaveAgreement: () -> Unit,
    onTermsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the primary colour also fills the 16 dp
    // side gutters.
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses AppTheme typography, while every other text here uses InitiumTheme
        // styles.
        InitiumText(
            text = state.agreementTitle,
            modifier = Modifier.padding(vertical = 16.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = AppTheme.typography.title
        )

        // The body gets no modifier, so it takes its default Modifier and sizes to its own
        // content.
        ServiceAgreementBody(state = state)

        // This 16 dp padding adds to the outer 16 dp, so the button is inset 16 + 16 = 32 dp from
        // each screen edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button reads state.isButtonLoaderEnabled, so repeated taps during a save never reach
            // onSaveAgreement while the flag is set.
            InitiumLoaderButton(
                title = state.agreementButtonText,
                onClick = { onSaveAgreement() },
                modifier = Modifier.fillMaxWidth(),
                loading = state.isButtonLoaderEnabled
            )

            // The link part of the terms text is underlined
            val termsText = buildAnnotatedString {
                append(state.agreementText)
                append(" ")
                withStyle(
                    SpanStyle(
                        color = InitiumTheme.colors.textColors.informative,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // Only this appended span gets the informative colour and underline; the rest
                    // keeps the secondary colour passed to InlineContentText.
                    append(state.agreementHighlightedText)
                }
            }

            // The click covers the whole text block, not just the underlined span, and indication
            // = null shows no ripple on tap.
            InlineContentText(
                text = termsText,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onTermsClick
                    ),
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.caption
            )
        }
    }
}
