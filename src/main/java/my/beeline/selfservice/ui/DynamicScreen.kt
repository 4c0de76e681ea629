/*
 * Turns a server-supplied list of Element records into Compose UI, choosing what to draw from each
 * element's elementType string; unrecognized types draw nothing. DynamicElementContainer places
 * the list in a full-size, centered Column and hands it to DynamicElementHandler, which walks the
 * elements in order. BLOCK, HORIZONTAL_LIST and VERTICAL_LIST call the handler again for their
 * children and pass the same onAction, onInput and renderElement down, so nested elements behave
 * like top-level ones. User input flows back out: a button reports its Action through onAction,
 * and CODE input reports each accepted value through onInput. Help text opens its helpUrl with an
 * ACTION_VIEW intent, and a spacer with fillEmptySpace hands control to a content slot so the
 * enclosing layout decides how leftover space is filled.
 */
package my.beeline.selfservice.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.design.modifier.autofill
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.design.component.AccountNumberTextField
import app.design.component.ImageComponent
import logging.AppLogger
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import my.beeline.selfservice.R
import app.designsystem.progressindicator.CircularProgressIndicator
import spacer.SpacerComponent
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import theme.AppTheme
import app.auth5.VerificationMethod

/**
 * Longest CODE value accepted. A longer edit is rejected whole rather than cut down, and the
 * helper counter shows the current length against this limit.
 */
private const val INPUT_MAX_SYMBOLS = 4
/**
 * Fixed grey used for TEXT elements in place of a theme color.
 */
val textColor = Color(0xFF56575F)

@Composable
fun DynamicElementContainer(
    elements: List<Element>?,
    onAction: ((Action) -> Unit)?,
    onInput: ((VerificationMethod, String, String) -> Unit)?,
    renderElement: (@Composable (Element) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize gives the weighted spacer below a bounded height to grow into, and the Column
    // scope is what makes Modifier.weight available in the slot lambda.
    Column(modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The trailing lambda becomes the content slot, so each top-level SPACER with
        // fillEmptySpace = true becomes a weight(1f) spacer; two such spacers split the leftover
        // height equally.
        DynamicElementHandler(elements, onAction, onInput, renderElement) {
            SpacerComponent(Modifier.weight(1f))
        }
    }
}

/**
 * Emits one composable per element, in list order, into whatever layout scope the caller provides;
 * a null list emits nothing, and a null content slot makes fill spacers emit nothing.
 */
@Composable
private fun DynamicElementHandler(
    elements: List<Element>?,
    onAction: ((Action) -> Unit)?,
    onInput: ((VerificationMethod, String, String) -> Unit)?,
    renderElement: (@Composable (Element) -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Read once per composition; only the help-text click uses it, to start the viewer activity.
    val context = LocalContext.current
    elements
        ?.forEach { el ->
            when (el.elementType) {
                "SPACER" -> {
                    // fillEmptySpace is a nullable Boolean, so only an explicit true selects the
                    // slot; null and false both fall back to the fixed size.
                    if (el.fillEmptySpace == true) {
                        // The caller decides how the remaining space is filled
                        content?.invoke()
                    } else {
                        // A non-filling spacer with no size emits nothing; size 16 gives a 16.dp
                        // tall spacer.
                        el.size?.let { size ->
                            SpacerComponent(modifier = Modifier.height(size.toFloat().dp))
                        }
                    }
                }
                "TITLE" -> {
                    // run makes the display style the receiver, which is what `style = this`
                    // passes on.
                    AppTheme.typography.display4.run {
                        Text(
                            text = el.text ?: "",
                            modifier = Modifier.padding(horizontal = 32.dp),
                            style = this,
                            color = AppTheme.colors.label.primary,
                            letterSpacing = 0.25.sp,
                            textAlign = TextAlign.Center,
                        )
                        // Every title gets a fixed 8dp gap beneath it.
                        SpacerComponent(modifier = Modifier.size(8.dp))
                    }
                }
                "TEXT" -> {
                    InitiumTheme.typography.body1.run {
                        Text(
                            text = el.text ?: "",
                            style = this,
                            color = textColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                "INPUT" -> {
                    // Only PHONE and CODE draw a field; any other inputType still gets the help
                    // text and trailing spacer below.
                    when (el.inputType) {
                        "PHONE" -> {
                            // The phone number lives only in this local state and is not passed to
                            // onInput; autofill writes into the same state as typing.
                            var phone by remember { mutableStateOf("") }
                            AccountNumberTextField(
                                text = phone,
                                onTextChange = { phone = it },
                                modifier = Modifier.autofill(
                                    listOf(AutofillType.Username, AutofillType.PhoneNumber),
                                    onFill = { phone = it }
                                )
                            )
                        }
                        "CODE" -> {
                            // Held as a MutableState object, not a delegate, so the remembered
                            // lambda below reads and writes the same holder across recompositions.
                            val code = remember { mutableStateOf("") }
                            // With "12" typed, the helper shows "2 / 4".
                            val counterText = "${code.value.length} / $INPUT_MAX_SYMBOLS"
                            // Keyed on onInput and el so that a new callback or element rebuilds
                            // the lambda instead of keeping the captured old ones.
                            val onValueChange = remember(onInput, el) {
                                { value: String ->
                                    if (value.length <= INPUT_MAX_SYMBOLS) {
                                        // With "1234" shown, typing a fifth digit gives "12345",
                                        // length 5 > 4, so neither the state nor onInput changes
                                        // and the field keeps "1234"; pasting "123456" is rejected
                                        // entirely.
                                        code.value = value
                                        // Reports the whole current value on every accepted
                                        // change, deletions down to "" included, with an empty id
                                        // when elementId is null.
                                        onInput?.invoke(VerificationMethod.PIN_CODE, el.elementId ?: "", code.value)
                                    }
                                }
                            }
                            // KeyboardType.Phone brings up a digit pad; Done is paired with
                            // default actions, so it has no handler of its own here.
                            InitiumTextField(
                                value = code.value,
                                onValueChange = onValueChange,
                                helperText = counterText,
                                placeholder = { Text(text = el.placeholder ?: "") },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Phone,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions.Default,
                                singleLine = true,
                                maxLines = 1,
                            )
                        }
                    }

                    // Help text is shown for any inputType, even ones that drew no field.
                    if (!el.helpText.isNullOrEmpty()) {
                        SpacerComponent(modifier = Modifier.padding(8.dp))
                        // run makes the label palette the receiver, so `informative` below
                        // resolves to its color.
                        AppTheme.colors.label.run {
                            Text(
                                text = el.helpText ?: "",
                                style = AppTheme.typography.subtitle1,
                                color = informative,
                                modifier = Modifier.fillMaxWidth().clickable(
                                    enabled = el.helpUrl != null,
                                    onClick = remember(el, context) {
                                        {
                                            // Runs only when helpText is non-empty and helpUrl is
                                            // present.
                                            context.startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(el.helpUrl.toString())
                                                ),
                                                null
                                            )
                                        }
                                    }
                                )
                            )
                        }
                    }
                    // Every INPUT element ends with this spacer, whether or not a field or help
                    // text was drawn.
                    SpacerComponent(modifier = Modifier.padding(18.dp))
                }
                "BUTTON" -> {
                    // When supplied, renderElement takes over every BUTTON, including those nested
                    // in blocks and lists, because it is passed down unchanged.
                    if (renderElement != null) {
                        renderElement(el)
                    } else {
                        // The click logs the action and then forwards it only if it is non-null; a
                        // button without an action just logs.
                        val onClick = remember<() -> Unit>(el, onAction) {
                            {
                                AppLogger.log("SDDButtonLog: ${el.action}")
                                el.action?.let { onAction?.invoke(it) }
                            }
                        }

                        InitiumStandardButton(
                            text = el.text ?: "",
                            onClick = onClick,
                            modifier = Modifier.then(
                                when (el.elementStyle?.maxWidth) {
                                    // Only an explicit maxWidth of false keeps the button at its
                                    // natural width; null or true stretch it to full width.
                                    false -> Modifier
                                    else -> Modifier.fillMaxWidth()
                                }
                            )
                        )
                    }
                }
                "ICON" -> {
                    // A null or empty url draws nothing.
                    el.url?.let { url ->
                        if (url.isEmpty()) {
                            return@let
                        }

                        // Applied to the progress indicator and the remote image, but not to the
                        // "successful" drawable, which keeps its own size.
                        val modifier = Modifier.padding(20.dp).size(200.dp)
                        // Two url values are keywords that pick local content; any other value is
                        // treated as a path appended to a fixed base address.
                        when (url) {
                            "successful" -> {
                                val icon = painterResource(R.drawable.ic_equal_circle_green)
                                Image(painter = icon, contentDescription = null)
                            }

                            "in_progress" -> CircularProgressIndicator(modifier = modifier)

                            else -> ImageComponent(
                                url = "https://operator.example$url",
                                modifier = modifier
                            )
                        }
                    }
                }
                "BLOCK" -> {
                    // Defaults are a white background with no padding or rounding. backgroundColor
                    // must be a form that parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
                    // otherwise parseColor throws IllegalArgumentException.
                    val backgroundColor = el.elementStyle?.backgroundColor ?: "#FFFFFF"
                    val outerPadding = el.elementStyle?.outerPadding ?: 0
                    val innerPadding = el.elementStyle?.innerPadding ?: 0
                    // radius is an Int, so RoundedCornerShape reads it as a percentage of the
                    // shorter side, not dp: 50 gives fully rounded ends, and 10 on a 200dp-tall
                    // block gives 20dp corners.
                    val radius = el.elementStyle?.radius ?: 0
                    // Outer padding comes before background, so it stays as a transparent margin;
                    // inner padding comes after, so it insets children inside the colored area.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(outerPadding.dp)
                            .background(
                                color = Color(android.graphics.Color.parseColor(backgroundColor)),
                                shape = RoundedCornerShape(radius)
                            )
                            .padding(innerPadding.dp),
                    ) {
                        // No content slot is passed, so fill spacers inside a block draw nothing;
                        // a Box lays children over each other at top-start rather than stacking
                        // them.
                        DynamicElementHandler(el.elements, onAction, onInput, renderElement)
                    }
                }
                "HORIZONTAL_LIST" -> {
                    // A null or empty child list draws no Row at all.
                    if (!el.elements.isNullOrEmpty()) {
                        Row(
                            Modifier.then(
                                when (el.elementStyle?.maxWidth) {
                                    false -> Modifier
                                    else -> Modifier.fillMaxWidth()
                                }
                            ).then(
                                when (el.align) {
                                    "CENTER" -> Modifier
                                    else -> Modifier
                                }
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                DynamicElementHandler(el.elements, onAction, onInput, renderElement) {
                                    // Inside the Row the weight spacer grows horizontally: [text,
                                    // fill spacer, button] puts the text at the start and the
                                    // button at the end.
                                    SpacerComponent(modifier = Modifier.weight(1f))
                                }
                            }
                        )
                    }
                }
                "VERTICAL_LIST" -> {
                    // A null or empty child list draws no Column.
                    if (!el.elements.isNullOrEmpty()) {
                        Column(
                            Modifier.then(
                                when (el.elementStyle?.maxWidth) {
                                    false -> Modifier
                                    else -> Modifier.fillMaxWidth()
                                }
                            ),
                            horizontalAlignment = when (el.align) {
                                "END" -> Alignment.End
                                "CENTER" -> Alignment.CenterHorizontally
                                "START" -> Alignment.Start
                                else -> Alignment.Start
                            },
                            content = {
                                DynamicElementHandler(el.elements, onAction, onInput, renderElement) {
                                    // Here the weight spacer takes the Column's leftover vertical
                                    // space instead of horizontal space.
                                    SpacerComponent(modifier = Modifier.weight(1f))
                                }
                            }
                        )
                    }
                }
                "DOT_TEXT" -> {
                    // Draws a bullet line: a small dot followed by the element's text.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // clip(CircleShape) before background makes the 8dp fill a round dot
                        // instead of a square.
                        Box(modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .clipToBounds()
                            .background(AppTheme.colors.label.informative))
                        // Separates the dot from the text.
                        SpacerComponent(modifier = Modifier.padding(8.dp))
                        Text(text = el.text ?: "", color = AppTheme.colors.label.primary, style = AppTheme.typography.subtitle1)
                    }
                }
            }
        }
}
