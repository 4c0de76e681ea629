/*
 * Draws a screen described by a ScreensDto. Only the first page is used: its elements are drawn
 * top to bottom in a centred column, chosen by elementType, and its BUTTON elements are collected
 * apart and placed at the bottom. All navigation goes through a DynamicNavigator. Button actions
 * pass either a deeplink url or a page id to navigateTo, and the back arrow either finishes the
 * hosting Activity or calls goBack. A sample ScreensDto is the default input, and a preview
 * composable runs the screen with a navigator that does nothing.
 */
package my.beeline.selfservice.ui.new.parts

import my.beeline.selfservice.R
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.buttons.InitiumIconButton
import coil.compose.SubcomposeAsyncImage
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import logging.AppLogger
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.ui.new_.welrenor.DeliveryStatusItem
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.progressindicator.CircularProgressIndicator
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Scaffold
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Sample screen used as the default dto. It has one FULL_PAGE page with two TEXT elements followed
 * by a BUTTON whose DEEPLINK action holds a url.
 */
val testDataDynamicScreen = ScreensDto(
    pages = listOf(
        ScreensDto.Page(
            pageId = null,
            pageType = "BASE",
            elements = listOf(
                ScreensDto.Element(
                    elementId = "elementId=f6706aa0-633e-4eae-984d-12500d928b3a",
                    elementType = "TEXT",
                    stepsList = null,
                    text = "Ой, сбой! Что-то не то с оплатой..."
                ),
                ScreensDto.Element(
                    elementId = "c6b0626a-bebb-4296-b4f4-424f1755ad33",
                    elementType = "TEXT",
                    stepsList = null,
                    text = "платеж, жаль, но платёж не принят😔",
                ),
                ScreensDto.Element(
                    elementId = "fcf34264-a992-478b-b7c9-916a1f3c2639",
                    elementType = "BUTTON",
                    stepsList = null,
                    text = "Попробовать снова",
                    action = ScreensDto.Element.Action(
                        actionType = "DEEPLINK",
                        url = "https://app.example/order-content"
                    )
                )
            ),
            displayType = "FULL_PAGE",
            url = null,
            sourceData = null
        )
    )
)

/**
 * Reads only pages[0]. A null or empty pages list, or a null elements list, leaves a screen with
 * just the top bar and the two spacers, because every lookup below is null-safe.
 */
@Composable
fun DynamicScreen(
    dto: ScreensDto = testDataDynamicScreen,
    dynamicNavigator: DynamicNavigator,
) {
    // The composition's context must itself be an Activity, because the `as` cast throws for any
    // other Context. The Activity is needed so the back arrow can call finish() on instruction
    // screens.
    val activity = LocalContext.current as Activity
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(),
        topBar = {
            val colors = InitiumTheme.colors
            InitiumTopAppBar(
                title = {},
                navigationIcon = {
                    InitiumIconButton(
                        onClick = {
                            // Instruction screens close the activity, others go back
                            val firstType = dto.pages?.firstOrNull()?.elements?.firstOrNull()?.elementType
                            if (firstType == "INSTRUCTION")
                                activity.finish()
                            else dynamicNavigator.goBack()
                        },
                    ) {
                        // The icon has no content description, so accessibility services get no
                        // label for the back arrow.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                contentColor = colors.textColors.primary,
                elevation = 0.dp,
            )
        },
    ) { contentPadding ->
        val buttons = dto.pages?.firstOrNull()?.elements?.filter { it.elementType == "BUTTON" }
        // The buttons were filtered out before this Column so they can be drawn after the second
        // weighted spacer. That keeps them at the bottom wherever they appear in the element list,
        // and the element loop below has no BUTTON branch, so each button is drawn only once.
        Column(
            Modifier
                .fillMaxSize()
                .padding(contentPadding), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            val elements = dto.pages?.firstOrNull()?.elements
            // Together with the matching spacer further down, this splits the leftover height
            // equally. For example, 400dp of free space gives 200dp above the elements and 200dp
            // between them and the buttons, which centres the content block.
            Spacer(modifier = Modifier.weight(1f))
            if (elements != null) {
                for (it in elements) {
                    // This `when` is a statement with no else branch, so BUTTON and any unknown
                    // elementType draw nothing here.
                    when (it.elementType) {
                        "TITLE" -> {
                            // A TITLE with null text still takes up a line as an empty string and
                            // is always followed by an 8dp gap.
                            Text(
                                it.text ?: "",
                                modifier = Modifier.padding(horizontal = 32.dp),
                                style = AppTheme.typography.display4,
                                textAlign = TextAlign.Center,

                                color = AppTheme.colors.label.primary
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                        }

                        "TEXT" -> {

                            // Body text uses the file-level grey elementColor instead of a theme
                            // colour, with wider margins than titles (24dp versus 32dp).
                            Text(
                                it.text ?: "",
                                modifier = Modifier.padding(horizontal = 24.dp),
                                style = InitiumTheme.typography.body1,
                                textAlign = TextAlign.Center,
                                color = elementColor
                            )
                        }

                        "ICON" -> {
                            // Every icon branch uses this modifier: 12dp padding, then a 200dp
                            // square. The url is matched against fixed keys first, and only an
                            // unmatched value (including null) reaches the async image loader.
                            val iconModifier = remember { Modifier
                                .padding(12.dp)
                                .size(200.dp) }
                            // Known icon keys use bundled drawables, anything else is loaded from the url
                            when(it.url) {
                                "progress.iconurl", "in_progress" -> CircularProgressIndicator(
                                    modifier = iconModifier.size(200.dp)
                                )
                                "registration.start.icon" -> {
                                    // Bundled drawables for known keys are shown without any
                                    // network load.
                                    Image(
                                        painter = painterResource(id = R.drawable.registration_start),
                                        contentDescription = null,
                                        modifier = iconModifier,
                                    )
                                }
                                "successful.icon", "successful", "identification.successful.icon" -> {
                                    Image(
                                        painter = painterResource(id = R.drawable.bill_success_animated),
                                        contentDescription = null,
                                        modifier = iconModifier,
                                    )
                                }
                                "failed", "checking.did.not.passed", "https://bee.gg/back", "identification.unsuccessful.icon", "https://bee.gg/profile", "https://bee.gg/start", "https://bee.gg/retry" -> {
                                    // Seven keys, including the bee.gg urls, all map to the same
                                    // bundled drawable. Because these urls match here, they never
                                    // reach the async loader.
                                    Image(
                                        painter = painterResource(id = R.drawable.beepassword),
                                        contentDescription = null,
                                        modifier = iconModifier,
                                    )
                                }
                                "identification.doc.successful.icon" -> {
                                    Image(
                                        painter = painterResource(id = R.drawable.registration_success_mask),
                                        contentDescription = null,
                                        modifier = iconModifier,
                                    )
                                }

                                "identification.doc.unsuccessful.icon" -> {
                                    // The unsuccessful document key reuses the same drawable as
                                    // the failure keys above.
                                    Image(
                                        painter = painterResource(id = R.drawable.beepassword),
                                        contentDescription = null,
                                        modifier = iconModifier,
                                    )
                                }
                                "doc.scan.start.icon" -> {
                                    // This is the last bundled key. After it, the url is handed to
                                    // Coil, which shows a spinner while loading.
                                    Image(
                                        painter = painterResource(id = R.drawable.doc_scan_start),
                                        contentDescription = null,
                                        modifier = iconModifier,
                                    )
                                }
                                else -> SubcomposeAsyncImage(
                                    model = it.url,
                                    contentDescription = "",
                                    modifier = iconModifier,
                                    loading = { CircularProgressIndicator() }
                                )
                            }

                        }
                        "INSTRUCTION" -> {
                            // mapIndexed is used only for its side effect of emitting composables.
                            // Steps are numbered from 1, so index 0 becomes item 1. A null
                            // stepsList draws nothing.
                            it.stepsList?.mapIndexed { index, step ->
                                DeliveryStatusItem(
                                    index = index + 1,
                                    dto = step
                                )
                                // The 8dp gap follows every step, including the last one.
                                Spacer(Modifier.size(8.dp))
                            }
                        }
                    }
                }
            }
            // This is the second weighted spacer, paired with the first one so the content stays
            // centred above the buttons.
            Spacer(modifier = Modifier.weight(1f))
            // Buttons are drawn in their list order, each full width with 16dp padding. A null
            // text gives an empty label.
            buttons?.map {
                InitiumStandardButton(
                    text = it.text ?: "",
                    onClick = {
                        when (it.action?.actionType) {
                            "DEEPLINK" -> {
                                // If the url is null, string concatenation logs "ScreenLog:
                                // Deeplink:null". The let on the next line then skips navigation.
                                AppLogger.log("ScreenLog: Deeplink:" + it.action?.url)
                                // The deeplink string goes directly to the navigator. The sample
                                // data would call navigateTo with its order-content url.
                                it.action?.url?.let(dynamicNavigator::navigateTo)
                            }
                            "OPEN_PAGE" -> {
                                // OPEN_PAGE reuses the same navigateTo entry point, but passes the
                                // page id instead of a url. A null pageId logs "null" and
                                // navigates nowhere.
                                AppLogger.log("ScreenLog: OpenPage " + it.action?.pageId)
                                // Any other actionType, or a button with no action, matches
                                // neither branch, so the click does nothing.
                                it.action?.pageId?.let(dynamicNavigator::navigateTo)
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
        }
    }
}

/**
 * This colour is used only by TEXT elements.
 */
private val elementColor = Color(0xFF56575F)

@Composable
private fun PreviewDynamicScreen() {
    // remember keeps one navigator instance across recompositions. Both methods are empty, so back
    // and button clicks have no effect in preview.
    val dynamicNavigator = remember {
        // Preview navigator ignores all navigation
        object : DynamicNavigator {
            override fun navigateTo(deeplink: String) {
            }

            override fun goBack() {
            }
        }
    }
    // No dto is passed, so the preview shows testDataDynamicScreen.
    DynamicScreen(dynamicNavigator = dynamicNavigator)
}
