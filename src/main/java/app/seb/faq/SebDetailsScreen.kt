/*
 * Shows a details screen whose text comes entirely from the state of a SebDetailsComponent. That
 * state is subscribed to as Compose state, so the screen recomposes whenever the component
 * publishes a new value. A top bar shows the title and a close button. Below it, a Box holds a
 * scrolling column with a header image, a rounded sheet with headers, two illustrated sections and
 * an FAQ accordion list. A sticky button sits over the bottom of that column. The close and button
 * taps are passed straight to the component's onCloseClick and onInviteClick.
 */
package app.seb.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.seb.faq.SebDetailsComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.R
import accordion.AccordeonComponent

@Composable
fun SebDetailsScreen(
    component: SebDetailsComponent,
    modifier: Modifier = Modifier
 ) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
) {
    // subscribeAsState turns the component's Decompose Value into Compose State, and the by
    // delegate means every state.x read below is tracked, so changing any field recomposes the
    // readers.
    val state by component.state.subscribeAsState()
    // Top Bar
    TopBar(
        modifier = Modifier.fillMaxWidth(),
        title = state.title,
        onClickClose = component::onCloseClick
    )
    // Content
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
    ) {
        // Only this inner column scrolls. The top bar stays fixed above the Box, and the bottom
        // button is a sibling in the same Box rather than part of the scrolled content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // The image is decorative, so it has a null description. It spans the full width above
            // the rounded sheet.
            Image(
                painter = painterResource(id = R.drawable.img_seb),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillHeight
            )
            // Modifier order matters here. The clip comes before background so the secondary
            // colour takes the rounded top corners, and the padding comes after background so the
            // colour also fills the padded area.
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .fillMaxWidth()
                    .background(InitiumTheme.colors.backgroundColors.secondary)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                // Keeps the first header and its subheader 4.dp apart, while the outer 24.dp
                // spacing separates this group from the other sections.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = state.header1,
                        style = InitiumTheme.typography.h3.copy(textAlign = TextAlign.Center),
                    )
                    Text(
                        text = state.subHeader1,
                        style = InitiumTheme.typography.body1.copy(textAlign = TextAlign.Center),
                    )
                }
                // Renders the titles from the sebState
                TitleText(
                    title = state.header2,
                    body = state.subHeader2,
                    icon = painterResource(id = R.drawable.img_seb_checklist)
                )
                // Uses the same TitleText layout as the previous section, only with the third
                // header pair and the mobile illustration.
                TitleText(
                    title = state.header3,
                    body = state.subHeader3,
                    icon = painterResource(id = R.drawable.img_seb_mobile)
                )
                // Groups the FAQ title with its list at 12.dp spacing, tighter than the 24.dp
                // between sections.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = state.faqTitle,
                        style = InitiumTheme.typography.h4.copy(textAlign = TextAlign.Center),
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Generates an accordion type component based on questions and answer
                        state.faq.forEach {
                            // Each FAQ entry becomes one accordion, in list order. A null name or
                            // content is shown as an empty string instead of failing.
                            AccordeonComponent(
                                text = it.name ?: "",
                                description = it.content ?: "",
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
                // Adds 48.dp of empty space after the last FAQ item inside the scroll, so the end
                // of the list can be scrolled up from behind the bottom button that overlaps it.
                Spacer(modifier = Modifier.height(48.dp))
            } // End Column Component
        } // End main column
        // Declared after the scrolling column, so it is drawn on top of it, pinned to the Box's
        // bottom centre.
        BottomStickyButton(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            text = state.primaryBtn,
            onClick = component::onInviteClick
        )
    }
}

/**
 * Builds one illustrated section. A 160.dp image sits above a centred h4 title and a centred body1
 * text, each spanning the column's width, with 4.dp between the three.
 */
@Composable
fun TitleText(
    title: String,
    body: String,
    icon: Painter,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Image(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(160.dp)
    )
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = InitiumTheme.typography.h4.copy(textAlign = TextAlign.Center),
    )
    Text(
        text = body,
        modifier = Modifier.fillMaxWidth(),
        style = InitiumTheme.typography.body1.copy(textAlign = TextAlign.Center)
    )
}

/**
 * Lays out a horizontal bar with the title at the start and the close button at the end, using
 * SpaceBetween. The caller must pass a modifier, which receives the background and 16.dp padding.
 */
@Composable
fun TopBar(
    onClickClose: () -> Unit,
    title: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = InitiumTheme.typography.h3
        )
        InitiumIconButton(
            onClick = onClickClose
        ) {
            // The close icon gets a description from the close string resource, since it is the
            // only content of an interactive button.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_navigation_dark_24),
                contentDescription = stringResource(R.string.close),
            )
        }
    }
}

/**
 * Wraps a full-width standard button in a padded box with the secondary background, so scrolled
 * content passing beneath it is hidden behind that background. Placement comes from the caller's
 * modifier.
 */
@Composable
fun BottomStickyButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
){
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        InitiumStandardButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
