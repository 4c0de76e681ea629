/*
 * Turns a server-supplied list of Element descriptions into Compose UI by switching on each
 * element's type string. Types with children (BLOCK, VERTICAL_LIST, HORIZONTAL_LIST) call
 * DynamicElementHandler again on their child list, so the layout is built as a recursive tree.
 * Button taps go out through onAction, and code-field edits go out through onInput. Callers can
 * replace the default button rendering with elementContentComposable. A SPACER marked to fill
 * empty space draws whatever bottomElementComposable the parent passed in.
 */
package my.beeline.hub.feature.buynumber.result

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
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
import androidx.core.content.ContextCompat

import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.design.component.AccountNumberTextField
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.design.modifier.autofill
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.feature.buynumber.R
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import my.beeline.hub.sdd.component.FieldType

import spacer.SpacerComponent

/**
 * Text colour used only by the TEXT element type.
 */
val messageColor = Color(0xFF56575F)

/**
 * Wraps the handler in a full-size centred Column. The trailing lambda it passes becomes
 * bottomElementComposable, and it is declared inside the Column's scope, which is what allows
 * Modifier.weight. A top-level SPACER with fillEmptySpace = true therefore takes up all the
 * leftover vertical height.
 */
@Composable
fun DynamicElementContainer(
    list: ImmutableList<Element>?,
    onAction: ((Action?) -> Unit)? = null,
    onInput: ((FieldType, String, String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    elementContentComposable: (@Composable (element: Element?) -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DynamicElementHandler(
            list = list,
            onAction = onAction,
            onInput = onInput,
            elementContentComposable = elementContentComposable
        ) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

// Renders server-driven elements by their type; unknown types are skipped.
@Composable
fun DynamicElementHandler(
    list: ImmutableList<Element>?,
    onAction: ((Action?) -> Unit)? = null,
    onInput: ((FieldType, String, String) -> Unit)? = null,
    elementContentComposable: (@Composable (element: Element?) -> Unit)? = null,
    bottomElementComposable: (@Composable () -> Unit)? = null
) {
    // The context is read during composition so the help-text click handler below can start an
    // activity with it later.
    val context = LocalContext.current
    // When the list or its wrapped value is null, nothing is drawn. Elements are emitted in list
    // order into whatever layout scope the caller provides.
    list?.value?.forEach { element ->
        when (element.elementType) {
            "BUTTON" -> {
                // When a custom renderer is supplied, it handles every BUTTON, and onAction is not
                // called from here for those buttons.
                if (elementContentComposable != null) {
                    elementContentComposable(element)
                } else {
                    // Only an explicit maxWidth = false keeps the button at its natural width.
                    // Both null and true make it fill the width.
                    val modifier = if (element.elementStyle?.maxWidth == false) {
                        Modifier
                    } else {
                        Modifier.fillMaxWidth()
                    }
                    // A null text becomes an empty label. A tap forwards element.action, which may
                    // be null, to onAction when a handler was given.
                    InitiumStandardButton(
                        element.text ?: "",
                        { onAction?.invoke(element.action) },
                        modifier
                    )
                }
            }
            "DOT_TEXT" -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This draws an 8dp circular bullet in the accent colour in front of the text.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .clipToBounds()
                            .background(InitiumTheme.colors.primaryAccentColor)
                    )
                    // Padding on an empty Spacer gives it a size of 8dp on each side, so 16dp
                    // wide, which is the gap between the bullet and the text.
                    Spacer(modifier = Modifier.padding(8.dp))
                    Text(
                        text = element.text ?: "",
                        color = darkGreyAdditional,
                        style = InitiumTheme.typography.subtitle1
                    )
                }
            }
            "TEXT" -> {
                Text(
                    text = element.text ?: "",
                    modifier = Modifier,
                    color = messageColor,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.body1
                )
            }
            "TITLE" -> {
                Text(
                    text = element.text ?: "",
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = InitiumTheme.colors.textColors.primary,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.h4
                )
                // Adds an 8dp gap below every title.
                Spacer(modifier = Modifier.size(8.dp))
            }
            "ICON" -> {
                val url = element.url
                // A null or empty url draws nothing for this icon.
                if(!url.isNullOrEmpty()) {
                    // The values "successful" and "in_progress" choose a bundled drawable or a
                    // spinner. Any other value is treated as a path and loaded remotely.
                    when (url) {
                        "successful" -> {
                            Image(
                                painter = painterResource(R.drawable.ic_success_v2),
                                contentDescription = null
                            )
                        }
                        "in_progress" -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(20.dp)
                                    .size(200.dp),
                                color = InitiumTheme.colors.primaryAccentColor
                            )
                        }
                        else -> {
                            // The url is added straight after a fixed asset host with no
                            // separator, so it has to begin with the path's own leading slash.
                            ImageComponent(
                                "https://assets.example$url",
                                Modifier
                                    .padding(20.dp)
                                    .size(200.dp)
                            )
                        }
                    }
                }
            }
            "BLOCK" -> {
                // A style that is missing, or has missing fields, falls back to no padding, square
                // corners and a white background.
                val outerPadding = element.elementStyle?.outerPadding ?: 0
                val innerPadding = element.elementStyle?.innerPadding ?: 0
                val radius = element.elementStyle?.radius ?: 0
                // android.graphics.Color.parseColor throws IllegalArgumentException for strings it
                // cannot parse, and this happens during composition.
                val backgroundColor = element.elementStyle?.backgroundColor ?: "#FFFFFF"
                // The modifier order matters. Padding before background is an outer margin that
                // the colour does not cover, and padding after background insets the children
                // inside the coloured, rounded area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(outerPadding.dp)
                        .background(
                            Color(android.graphics.Color.parseColor(backgroundColor)),
                            RoundedCornerShape(radius.dp)
                        )
                        .padding(innerPadding.dp)
                ) {
                    // No bottomElementComposable is passed, so a fill-empty-space SPACER inside a
                    // BLOCK draws nothing.
                    DynamicElementHandler(
                        list = ImmutableList(element.elements),
                        onAction = onAction,
                        onInput = onInput,
                        elementContentComposable = elementContentComposable
                    )
                }
            }
            "INPUT" -> {
                when (element.inputType) {
                    "PHONE" -> {
                        // This state is remembered at this position in the composition and starts
                        // empty. PHONE input is not reported through onInput.
                        var text by remember {
                            mutableStateOf("")
                        }
                        // The autofill modifier's callback writes the filled value into the same
                        // state that typing updates.
                        AccountNumberTextField(
                            text = text,
                            onTextChange = {
                                text = it
                            },
                            modifier = Modifier.autofill(listOf(AutofillType.Username, AutofillType.PhoneNumber)
                            ) { text = it }
                        )
                    }
                    "CODE" -> {
                        var text by remember {
                            mutableStateOf("")
                        }
                        // The code field is limited to 4 characters. For example, typing a fifth
                        // digit onto "1234" is rejected, so both the text and onInput stay at
                        // "1234".
                        val maxChar = 4
                        InitiumTextField(
                            value = text,
                            onValueChange = {
                                if (it.length <= maxChar) {
                                    text = it
                                    // Reports the accepted value with the PIN_CODE field type. A
                                    // missing elementId is sent as an empty string.
                                    onInput?.invoke(FieldType.PIN_CODE, element.elementId ?: "", text)
                                }
                            },
                            label = { Text(text = element.placeholder ?: "") },
                            helperText = "${text.length} / $maxChar",
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions.Default,
                            singleLine = true,
                            maxLines = 1
                        )
                    }
                    else -> {

                    }
                }
                // Help text is shown for every input type, including types that draw no field.
                if(!element.helpText.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.padding(8.dp))
                    Text(
                        text = element.helpText ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = element.helpUrl != null) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(element.helpUrl.toString())
                                )
                                ContextCompat.startActivity(context, intent, null)
                            },
                        style = InitiumTheme.typography.subtitle1,
                        color = InitiumTheme.colors.textColors.informative)
                }
                // Every INPUT element ends with an 18dp spacer, even when neither a field nor help
                // text was drawn.
                Spacer(modifier = Modifier.padding(18.dp))
            }
            "VERTICAL_LIST" -> {
                // A null or empty child list draws nothing, not even an empty Column.
                if(!element.elements.isNullOrEmpty()) {
                    Column(
                        modifier = if(element.elementStyle?.maxWidth == false) {
                            Modifier
                        } else {
                            Modifier.fillMaxWidth()
                        },
                        horizontalAlignment = when(element.align) {
                            "CENTER" -> Alignment.CenterHorizontally
                            "START" -> Alignment.Start
                            "END" -> Alignment.End
                            else -> {
                                Alignment.Start
                            }
                        }
                    ) {
                        // The trailing weighted Spacer is created inside this Column's scope, so a
                        // nested fill-empty-space SPACER stretches within this column.
                        DynamicElementHandler(
                            list = ImmutableList(element.elements),
                            onAction = onAction,
                            onInput = onInput,
                            elementContentComposable = elementContentComposable
                        ) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            "HORIZONTAL_LIST" -> {
                if(!element.elements.isNullOrEmpty()) {
                    Row(
                        modifier = if(element.elementStyle?.maxWidth == false) {
                            Modifier
                        } else {
                            Modifier.fillMaxWidth()
                        },
                        verticalAlignment = when(element.align) {
                            "CENTER" -> Alignment.CenterVertically
                            else -> {
                                Alignment.CenterVertically
                            }
                        }
                    ) {
                        // Here elementContentComposable is not forwarded, so buttons inside a
                        // horizontal list always use the default InitiumStandardButton. A nested
                        // fill-empty-space SPACER gets a weighted Spacer that shares the row's
                        // leftover width.
                        DynamicElementHandler(
                            list = ImmutableList(element.elements),
                            onAction = onAction,
                            onInput = onInput
                        ) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            "SPACER" -> {
                // Only an explicit true uses the parent's fill composable. Without one, this draws
                // nothing.
                if(element.fillEmptySpace == true) {
                    bottomElementComposable?.invoke()
                } else {
                    // A fixed spacer takes its height in dp from size, for example size 24 gives
                    // 24dp. A null size draws nothing.
                    element.size?.let {
                        SpacerComponent(Modifier.height(it.dp))
                    }
                }
            }
        }
    }
}
