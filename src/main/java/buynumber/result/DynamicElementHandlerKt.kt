/*
 * Renders a server-described screen from a list of Element records. DynamicElementContainer puts
 * the list in a full-size top-aligned column, and DynamicElementHandler walks it, choosing a
 * composable for each element from its elementType string. BLOCK, VERTICAL_LIST and
 * HORIZONTAL_LIST elements call the handler again on their own child list, so nesting can go any
 * depth. Button clicks report the element's action name through onAction. Help-text clicks instead
 * parse that name and route it straight from here with the current Context.
 */
@file:JvmName("DynamicElementHandlerKt")

package buynumber.result

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.design.component.AccountNumberTextField
import app.design.component.ImageComponent
import my.beeline.hub.design.modifier.autofill
import my.beeline.hub.R
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.sdd.Element
import navigation.IntentCodec
import navigation.RoutingUtils
import palette.SecondaryTextColor
import app.designsystem.progressindicator.CircularProgressIndicator
import spacer.SpacerComponent
import app.designsystem.text.Text
import textfield.textField
import theme.AppTheme

/**
 * Text colour for plain TEXT elements; titles and help text take theme colours instead.
 */
private val defaultTextColor = ComposeColor(0xFF56575F)

/*
The DynamicElementContainer composable function receives the state of this screen as ImmutableList<Element>
* */
@Composable
internal fun DynamicElementContainer(
    state: ImmutableList<Element>,
    onAction: (action: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any modifier passed in is kept, and the column is then stretched to the whole available
    // space.
    val elementsModifier = modifier
        .fillMaxSize()
    Column(
        modifier = elementsModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty fillContent is passed, so a top-level SPACER with fillEmptySpace set renders
        // nothing here.
        DynamicElementHandler(
            state = state,
            onAction = onAction,
            fillContent = { }
        )
    }
}

/**
 * Renders each element in order and silently skips any elementType it does not match. A null
 * state.value renders nothing. elementContent, when given, replaces the default rendering of
 * BUTTON elements. fillContent is what a SPACER with fillEmptySpace set draws in its place.
 */
@Composable
internal fun DynamicElementHandler(
    state: ImmutableList<Element>,
    onAction: (action: String) -> Unit,
    elementContent: (@Composable (Element) -> Unit)? = null,
    fillContent: (@Composable () -> Unit)? = null,
) {
    // Read once per composition, because the help-text click handler needs a Context to route
    // with.
    val context = LocalContext.current
    state.value?.forEach { element ->
        when (element.elementType) {
            "ICON" -> {
                // A null or empty url draws nothing at all for an ICON.
                if (!element.url.isNullOrEmpty()) {
                    // Three fixed url values act as status keywords; any other value is treated as
                    // a remote image path.
                    when (element.url) {
                        "in_progress" -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(20.dp)
                                    .size(105.dp)
                            )
                        }
                        "successful" -> {
                            Image(
                                painter = painterResource(R.drawable.theme_icon_check),
                                contentDescription = null,
                                modifier = Modifier.size(87.dp)
                            )
                        }
                        "failed" -> {
                            Image(
                                painter = painterResource(R.drawable.theme_icon_failure),
                                contentDescription = null,
                                modifier = Modifier.size(87.dp)
                            )
                        }
                        else -> {
                            // The url is appended to a fixed base address, so the server is
                            // expected to send a path rather than a full address.
                            ImageComponent(
                                url = "https://operator.example" + element.url,
                                modifier = Modifier
                                    .padding(20.dp)
                                    .size(200.dp)
                            )
                        }
                    }

                }
            }
            "TEXT" -> {
                Text(
                    text = element.text.orEmpty(),
                    style = InitiumTheme.typography.body1,
                    color = defaultTextColor,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                )
            }
            "BUTTON" -> {
                // A custom button renderer gets the whole Element and is responsible for its own
                // click handling.
                if (elementContent != null) {
                    elementContent.invoke(element)
                } else {
                    val modifier = Modifier.let {
                        // Only an explicit maxWidth of false keeps the button at its natural
                        // width. A null style, a null maxWidth or true all stretch it, for example
                        // a style with no maxWidth field gives a full-width button.
                        if (element.elementStyle?.maxWidth != false) {
                            it.fillMaxWidth()
                        } else {
                            it
                        }
                    }
                    // Keying remember on onAction and element keeps the same click lambda across
                    // recompositions until either key changes.
                    InitiumStandardButton(
                        text = element.text.orEmpty(),
                        onClick = remember(onAction, element) {{ onAction(element.getActionName()) }},
                        modifier = modifier
                    )
                }
            }
            "BLOCK" -> {
                // The order of modifiers matters: padding before background acts as an outer
                // margin, and padding after it insets the content inside the coloured shape. For
                // example, outerPadding 16, radius 8 and innerPadding 12 give a 16dp gap, an
                // 8dp-rounded card and children 12dp inside it. Color.parseColor throws on a
                // string it cannot parse, and a missing colour falls back to "#FFFFFF".
                val cardModifier = Modifier
                    .fillMaxWidth()
                    .padding(element.elementStyle?.outerPadding?.dp ?: 0.dp)
                    .background(
                        ComposeColor(
                            Color.parseColor(element.elementStyle?.backgroundColor ?: "#FFFFFF")
                        ),
                        shape = RoundedCornerShape(element.elementStyle?.radius?.dp ?: 0.dp)
                    )
                    .padding(element.elementStyle?.innerPadding?.dp ?: 0.dp)

                Box(
                    modifier = cardModifier
                ) {
                    // No fillContent is passed, so a fillEmptySpace SPACER directly inside a BLOCK
                    // draws nothing.
                    DynamicElementHandler(
                        state = ImmutableList(element.elements),
                        onAction = onAction,
                        elementContent = elementContent
                    )
                }
            }
            "INPUT" -> {
                // Input types other than CODE and PHONE draw no field but still get the help text
                // and the trailing spacer.
                if (element.inputType == "CODE") {
                    // The typed text lives only in this composition slot, starts empty and is
                    // never passed to onAction. remember ties it to the call's position, so it
                    // survives recomposition while the list keeps the same shape.
                    val inputState = remember {
                        mutableStateOf("")
                    }

                    // The footer counts typed characters against 4, for example "2 / 4" after two
                    // digits. onValueChange stores each new value unchanged.
                    textField(
                        value = inputState.value,
                        onValueChange = {
                            inputState.value = it
                        },
                        footer = "${inputState.value.length} / 4",
                        label = {
                            Text(text = element.text.orEmpty())
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions.Default,
                        singleLine = true,
                        maxLines = 1
                    )
                } else if (element.inputType == "PHONE") {
                    // Separate state from the CODE branch, since only one of the two branches runs
                    // for a given element.
                    val inputState = remember {
                        mutableStateOf("")
                    }
                    // The autofill modifier writes a filled username or phone number into the same
                    // state as typing does.
                    AccountNumberTextField(
                        text = inputState.value,
                        onTextChange = { inputState.value = it },
                        modifier = Modifier.autofill(
                            autofillTypes = listOf(AutofillType.Username, AutofillType.PhoneNumber),
                            onFill = { inputState.value = it }
                        )
                    )
                }
                // The help text is shown only when it is non-empty, with an 8dp gap above it.
                val helpText = element.helpText
                if (!helpText.isNullOrEmpty()) {
                    SpacerComponent(Modifier.padding(8.dp))
                    Text(
                        text = element.helpText.orEmpty(),
                        style = AppTheme.typography.subtitle1,
                        color = AppTheme.colors.paragraph.informative,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = remember(element, context) { {
                                    // The element's action name is decoded by IntentCodec.parse,
                                    // and the result is handed to RoutingUtils.route with the
                                    // Context captured above, instead of going through onAction.
                                    element.getActionName()
                                        .run { IntentCodec.parse(this) }
                                        .run { RoutingUtils.route(context, this) }
                                } }
                            )
                    )
                }
                // This spacing is added after every INPUT element, whatever its inputType.
                SpacerComponent(Modifier.padding(18.dp))
            }
            "DOT_TEXT" -> {
                // A bullet line: a small dot, a gap, then secondary-coloured text, all centred
                // vertically.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The rectangle background is drawn after the circle clip, so it appears as an
                    // 8dp round dot.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .clipToBounds()
                            .background(
                                color = AppTheme.palette().accent.primary.background,
                                shape = RectangleShape,
                            )
                    )
                    SpacerComponent(Modifier.padding(8.dp))
                    Text(
                        text = element.text.orEmpty(),
                        style = AppTheme.typography.subtitle1,
                        color = SecondaryTextColor,
                    )
                }
            }
            "VERTICAL_LIST" -> {
                // A null or empty child list draws nothing, not even an empty column.
                if (element.elements?.isNotEmpty() == true) {
                    // Follows the same maxWidth rule as buttons: only an explicit false avoids
                    // filling the width.
                    val cardModifier = Modifier.let {
                        if (element.elementStyle?.maxWidth != false) {
                            it.fillMaxWidth()
                        } else {
                            it
                        }
                    }
                    // align picks the children's horizontal alignment; "CENTER" and "END" are
                    // matched exactly, and any other value, including null, aligns to the start.
                    Column(
                        modifier = cardModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = when (element.align) {
                            "CENTER" -> Alignment.CenterHorizontally
                            "END" -> Alignment.End
                            else -> Alignment.Start
                        },
                    ) {
                        // elementContent is passed down, so custom button rendering still applies
                        // inside vertical lists.
                        DynamicElementHandler(
                            state = ImmutableList(element.elements),
                            onAction = onAction,
                            elementContent = elementContent,
                            fillContent = { }
                        )
                    }
                }
            }
            "HORIZONTAL_LIST" -> {
                // As with vertical lists, a row is drawn only when it has children.
                if (element.elements?.isNotEmpty() == true) {
                    val cardModifier = Modifier.let {
                        if (element.elementStyle?.maxWidth != false) {
                            it.fillMaxWidth()
                        } else {
                            it
                        }
                    }
                    val centered = element.align == "CENTER"
                    Row(
                        modifier = cardModifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // elementContent is passed as null here, so buttons inside a horizontal
                        // list always use the default InitiumStandardButton.
                        DynamicElementHandler(
                            state = ImmutableList(element.elements),
                            onAction = onAction,
                            elementContent = null,
                            fillContent = { }
                        )
                    }
                }
            }
            "SPACER" -> {
                // Only an explicit true uses the fill hook; the callers shown pass an empty
                // lambda, or none for BLOCK children.
                if (element.fillEmptySpace == true) {
                    fillContent?.invoke()
                } else {
                    // The numeric size becomes a width in dp, for example 12 gives a 12dp spacer.
                    // A null size draws nothing.
                    element.size?.let {
                        SpacerComponent(Modifier.width(it.toFloat().dp))
                    }
                }
            }
            "TITLE" -> {
                // Titles use the largest display style, centred with 32dp side padding.
                Text(
                    text = element.text.orEmpty(),
                    style = AppTheme.typography.display4,
                    color = AppTheme.colors.paragraph.primary,
                    textAlign = TextAlign.Center,
                    modifier = androidx.compose.ui.Modifier.padding(horizontal = 32.dp)
                )
                // Each title is followed by a fixed 8dp gap before the next element.
                SpacerComponent(modifier = Modifier.size(8.dp))
            }
        }
    }
}
