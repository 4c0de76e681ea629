/*
 * Turns a server-described list of Element records into Compose UI by switching on each element's
 * type string. DynamicElementContainer hosts the top-level list in a full-size column, and
 * DynamicElementHandler draws every element, calling itself again for the children of BLOCK,
 * VERTICAL_LIST and HORIZONTAL_LIST. Button clicks are reported through the single onAction
 * callback with the clicked Element. Callers can swap out how buttons are drawn, and can supply
 * what a fill-empty-space SPACER becomes. Text typed into INPUT fields stays in local remembered
 * state and is not passed on through onAction.
 */
package identification

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.component.AccountNumberTextField
import app.design.component.ImageComponent
import theme.AppTheme
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import app.designsystem.textfield.textField
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.design.modifier.autofill
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.sdd.Element
import theme2.AppColors

/**
 * Fixed colour used for every TEXT element, instead of a theme colour.
 */
val textColor = Color(4283848543L)

/**
 * Entry point that fills the given space with a top-aligned, horizontally centred column. The
 * spacer lambda is built inside that column, so a SPACER with fillEmptySpace takes a weight of 1
 * and pushes later elements down to the bottom. No button override is passed, so buttons use the
 * default rendering.
 */
@Composable
fun DynamicElementContainer(
    list: List<Element>,
    onAction: (Element) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DynamicElementHandler(list, onAction, null, spacerComposable = { Spacer(Modifier.weight(1f)) })
    }
}

/**
 * Draws each element of list in order, and draws nothing when list is null. Unknown elementType
 * strings are skipped without output. buttonComposable, when set, replaces the default button for
 * BUTTON elements. spacerComposable is called only for SPACER elements that have fillEmptySpace
 * true.
 */
@Composable
fun DynamicElementHandler(
    list: List<Element>?,
    onAction: (Element) -> Unit,
    buttonComposable: @Composable ((Element) -> Unit)? = null,
    spacerComposable: @Composable (() -> Unit)? = null
) {
    // Read once here because composition locals cannot be read inside the click lambda used for
    // help links.
    val context = LocalContext.current
    list?.forEach { element ->
        when (element.elementType) {
            "BLOCK" -> {
                val elementStyle = element.elementStyle
                // Missing style values fall back to zero padding, square corners and a white
                // background.
                val outerPadding = elementStyle?.outerPadding ?: 0
                val innerPadding = elementStyle?.innerPadding ?: 0
                val radius = elementStyle?.radius ?: 0
                val backgroundColorHex = elementStyle?.backgroundColor
                val backgroundColor = Color(android.graphics.Color.parseColor(backgroundColorHex ?: "#FFFFFF"))
                // Padding before background acts as an outer margin, and padding after it insets
                // the children. For example, outerPadding 16 and innerPadding 8 leave a 16dp gap
                // around the rounded coloured box and 8dp between its edge and the content.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(outerPadding.dp)
                        .background(
                            backgroundColor,
                            RoundedCornerShape(radius.dp)
                        )
                        .padding(innerPadding.dp)
                ) {
                    // Children of a BLOCK receive no spacerComposable, so a fill-empty-space
                    // SPACER directly inside a block draws nothing.
                    DynamicElementHandler(
                        element.elements,
                        onAction,
                        buttonComposable
                    )
                }
            }
            "VERTICAL_LIST" -> {
                val elements = element.elements
                // An empty or missing child list draws no column at all.
                if (!elements.isNullOrEmpty()) {
                    val elementStyle = element.elementStyle
                    // Only an explicit maxWidth of false stops the list from filling the width;
                    // null and true both fill it.
                    val mod =
                        Modifier
                            .then(if (elementStyle?.maxWidth != false) Modifier.fillMaxWidth() else Modifier)

                    // Any align value other than END or CENTER, including null, aligns the
                    // children to the start.
                    val horizontalAlignment = when (element.align) {
                        "END" -> Alignment.End
                        "CENTER" -> Alignment.CenterHorizontally
                        else -> Alignment.Start
                    }
                    Column(
                        modifier = mod,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = horizontalAlignment,
                    ) {
                        // This spacer lambda resolves weight against the new column, so a
                        // fill-empty-space SPACER expands vertically inside this list.
                        DynamicElementHandler(
                            element.elements,
                            onAction,
                            buttonComposable,
                            { Spacer(Modifier.weight(1f)) }
                        )
                    }
                }

            }
            "HORIZONTAL_LIST" -> {
                val elements = element.elements
                if (!elements.isNullOrEmpty()) {
                    val elementStyle = element.elementStyle
                    val mod = Modifier
                        .then(if (elementStyle?.maxWidth != false) Modifier.fillMaxWidth() else Modifier)
                    val verticalAlignment = if (element.align == "CENTER")
                        Alignment.CenterVertically
                    else
                        null
                    // Children are always centred vertically here.
                    Row(
                        modifier = mod,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Here weight resolves against the Row, so a fill-empty-space SPACER grows
                        // horizontally and pushes later items to the end. buttonComposable is not
                        // forwarded, so buttons inside a row always use the default button.
                        DynamicElementHandler(
                            element.elements,
                            onAction,
                            spacerComposable = { Spacer(Modifier.weight(1f)) }
                        )
                    }
                }

            }
            "BUTTON" -> {
                if (buttonComposable != null) {
                    buttonComposable(element)
                } else {
                    var mod: Modifier = Modifier
                    val elementStyle = element.elementStyle
                    if (elementStyle?.maxWidth != false) {
                        mod = mod.fillMaxWidth()
                    }
                    // Keyed on element and onAction so the same click lambda is reused across
                    // recompositions until either one changes.
                    val onClick = remember(element, onAction) { { onAction(element) } }
                    InitiumStandardButton(
                        text = element.text ?: "",
                        onClick = onClick,
                        modifier = mod
                    )
                }

            }
            "TEXT" -> {
                Text(
                    text = element.text ?: "",
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.body1
                )
            }
            "TITLE" -> {
                Text(
                    text = element.text ?: "",
                    color = AppTheme.colors.paragraph.primary,
                    style = AppTheme.typography.display4,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.25.sp,
                )
                // Fixed 8dp gap below every title.
                Spacer(Modifier.size(8.dp))
            }
            "INPUT" -> {
                when (element.inputType) {
                    "PHONE" -> {
                        // Holds the typed phone number. It is remembered per call position and
                        // starts empty on first composition.
                        val textFieldState = remember { mutableStateOf("") }
                        AccountNumberTextField(
                            text = textFieldState.value,
                            onTextValueChange = remember { { value: String -> textFieldState.value = value } },
                            modifier = Modifier.autofill(
                                listOf(AutofillType.Username, AutofillType.PhoneNumber),
                                remember { { value: String -> textFieldState.value = value } }
                            )
                        )
                    }
                    "CODE" -> {
                        // Holds the entered code locally. It is not sent through onAction.
                        val otpState = remember {
                            mutableStateOf("")
                        }
                        textField(
                            value = otpState.value,
                            onValueChange = remember(element) { { value: String -> otpState.value = value } },
                            supportingText = "${otpState.value.length} / 4",
                            label = { Text(text = element.text ?: "") },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions.Default,
                            singleLine = true,
                            maxLines = 1
                        )
                    }
                }
                // Help text is drawn for any inputType, including types that draw no field.
                if (!element.helpText.isNullOrEmpty()) {
                    // A Spacer with padding but no size measures twice the padding, so this adds a
                    // 16dp gap.
                    Spacer(Modifier.padding(8.dp))
                    Text(
                        text = element.helpText ?: "",
                        style = AppTheme.typography.subtitle1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = remember(element, context) {
                                {
                                    // Any exception from parsing element.url or starting the VIEW
                                    // activity is caught and dropped, so a failed tap simply does
                                    // nothing.
                                    runCatching {
                                        context.startActivity(
                                            Intent(
                                                "android.intent.action.VIEW",
                                                Uri.parse(element.url)
                                            )
                                        )
                                    }
                                }
                            }),
                        color = AppTheme.colors.paragraph.link
                    )
                }
                // Padding of 18dp on every side gives a 36dp gap after each INPUT element.
                Spacer(Modifier.padding(18.dp))
            }
            "ICON" -> {
                val url = element.url
                // A null or empty url draws nothing.
                if(!url.isNullOrEmpty()) {
                    // Two reserved url values choose local visuals. For example, successful shows
                    // the bundled success drawable and in_progress shows a 200dp spinner.
                    when(url) {
                        "successful" -> {
                            Image(
                                painter = painterResource(app.design.R.drawable.ic_v_success),
                                contentDescription = null
                            )
                        }

                        "in_progress" -> {
                            CircularProgressIndicator(
                                modifier = Modifier.padding(20.dp).size(200.dp)
                            )
                        }

                        else -> {
                            // Any other url is added to a fixed base address, so it must be a path
                            // such as /a.png.
                            ImageComponent(
                                imageUrl = "https://telecom.example" + url,
                                modifier = Modifier.padding(20.dp).size(200.dp)
                            )
                        }
                    }
                }
            }
            "SPACER" -> {
                // fillEmptySpace true takes precedence over size. Without it, a size of 16 gives a
                // 16dp tall spacer, and a null size draws nothing.
                if (element.fillEmptySpace == true)
                    spacerComposable?.invoke()
                else element.size?.let { size ->
                    Spacer(Modifier.height(size.toFloat().dp))
                }
            }
            "DOT_TEXT" -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The 8dp bullet is made round by clipping a rectangular fill to a circle.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .clipToBounds()
                            .background(
                                AppTheme.themeSystem().palette.accent.background,
                                RectangleShape
                            ),
                    )

                    // Adds a 16dp gap between the bullet and the text, for the same padding reason
                    // as in INPUT.
                    Spacer(Modifier.padding(8.dp))
                    Text(
                        text = element.text ?: "",
                        color = AppColors.DotText,
                        style = AppTheme.typography.subtitle1,
                    )
                }

            }
        }
    }
}
