/*
 * Renders a server-supplied list of Element descriptors as a vertical Compose layout, choosing a
 * widget for each element by matching its elementType string. User input and taps are not handled
 * here but reported back through the onInput and onAction callbacks, with the element's id or
 * action attached. Nested VERTICAL_LIST and HORIZONTAL_LIST elements are drawn by calling
 * DynamicElementHandler again on their children, so the tree is walked depth-first in list order.
 * Input fields keep their own text in remembered state, while everything else is drawn straight
 * from the element's fields.
 */
package my.beeline.hub.features.ls_router.ui.screens

import android.content.ActivityNotFoundException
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import my.beeline.hub.design.component.AccountNumberTextField
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.features.ls_router.R
import my.beeline.hub.features.ls_router.ui.component.OtpPinInput
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import my.beeline.hub.sdd.component.ElementType
import my.beeline.hub.sdd.component.FieldType
import timber.log.Timber

/**
 * Colour used only for plain TEXT elements; other text takes its colour from the theme.
 */
val textColor = Color(0xFF56575F)

/**
 * Caller supplies the element list and callbacks; elementContent, when given, replaces the default
 * drawing of BUTTON elements, and withRetry with retryText overrides the PinCode button for this
 * level only.
 */
@Composable
fun DynamicElementHandler(
    elements: List<Element>?,
    onAction: ((Action) -> Unit)?,
    onInput: ((fieldType: FieldType, elementId: String, value: String) -> Unit)?,
    elementContent: @Composable ((Element) -> Unit)? = null,
    withRetry: Boolean = false,
    retryText: String? = null,
    modifier: Modifier = Modifier
) {
    // Read once during composition because the click handler below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // Children are stacked from the top and centred; the caller's modifier applies only to this
    // outer Column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null list yields an empty Column, and an element whose type matches none of the
        // branches below draws nothing.
        elements?.forEach { element ->
            if (element.elementType == ElementType.PinCode.name) {
                // Each PIN change is sent as FieldType.PIN_CODE with the element id, or an empty
                // id when it is null; the button sends a DEEPLINK action carrying the element's
                // retryUrl.
                OtpPinInput(
                    onInput = {
                        onInput?.invoke(
                            FieldType.PIN_CODE,
                            element.elementId.orEmpty(),
                            it
                        )
                    },
                    onButtonClick = { onAction?.invoke(Action("DEEPLINK", element.retryUrl)) },
                    buttonText = if (withRetry) retryText else element.retryText,
                    buttonEnabled = !withRetry,
                    errorText = element.errorMessage,
                )
            } else if (element.elementType == "SPACER") {
                // SideEffect runs after each successful composition of this element, so the log
                // repeats on every recomposition.
                SideEffect { Timber.d("SPACER_LOG: $element") }
                // Only an explicit true counts; null or false adds no flexible space, and the
                // weighted Spacer takes whatever height the Column has left.
                if (element.fillEmptySpace == true) {
                    Spacer(modifier = Modifier.weight(1f))
                }
                // Independent of fillEmptySpace, so one SPACER can add both a flexible gap and a
                // fixed one, with size read as dp.
                element.size?.let { Spacer(modifier = Modifier.height(it.dp)) }
            } else if (element.elementType == "ICON") {
                val url = element.url
                // A null or empty url draws no icon and takes no space.
                if (!url.isNullOrEmpty()) {
                    // Matching is case-insensitive, so "Success" or "SUCCESS" picks the bundled
                    // drawable instead of loading from the network.
                    when (url.lowercase()) {
                        "success" -> {
                            Image(
                                painter = painterResource(id = R.drawable.ic_success_v2),
                                contentDescription = null
                            )
                        }
                        else -> {
                            // Any other url is treated as a path and appended to a fixed host
                            // prefix; a url of "/img/a.png" is loaded from that host with 20dp
                            // padding at 200dp.
                            ImageComponent(
                                url = "https://hub-portal.example${element.url}",
                                modifier = Modifier
                                    .padding(20.dp)
                                    .size(200.dp)
                            )
                        }
                    }
                }
            } else if (element.elementType == "TITLE") {
                // A null title text becomes an empty string, so the Text and the 8dp gap below it
                // are still laid out.
                Text(
                    text = element.text.orEmpty(),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = InitiumTheme.typography.h4.color,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.h4
                )
                Spacer(modifier = Modifier.size(8.dp))
            } else if (element.elementType == "TEXT") {
                Text(
                    text = element.text.orEmpty(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.subtitle1
                )
            } else if (element.elementType == "VERTICAL_LIST") {
                // A null or empty child list draws nothing; otherwise the recursive call passes
                // only the callbacks and elementContent, so withRetry, retryText and modifier fall
                // back to their defaults at the nested level.
                if (!element.elements.isNullOrEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        DynamicElementHandler(
                            element.elements,
                            onAction,
                            onInput,
                            elementContent,
                        )
                    }
                }
            } else if (element.elementType == "HORIZONTAL_LIST") {
                // Same empty-list rule as the vertical list.
                if (!element.elements.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each child is rendered through its own handler call so the children sit
                        // side by side in this Row; elementContent is forwarded as in the vertical list.
                        element.elements?.forEach { child ->
                            DynamicElementHandler(
                                listOf(child),
                                onAction,
                                onInput,
                                elementContent,
                            )
                        }
                    }
                }
            } else if (element.elementType == "DOT_TEXT") {
                // A bullet row: an 8dp circle in the theme's primary accent colour, a gap, then
                // the text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .clipToBounds()
                            .background(InitiumTheme.colors.primaryAccentColor)
                    )
                    // Padding on an empty Spacer gives it 16dp of width in this Row.
                    Spacer(modifier = Modifier.padding(8.dp))
                    Text(
                        text = element.text.orEmpty(),
                        color = darkGreyAdditional,
                        style = InitiumTheme.typography.subtitle1
                    )
                }
            } else if (element.elementType == "INPUT") {
                if (element.inputType == "PHONE") {
                    // The typed value lives in remembered state tied to this element's place in
                    // the composition, and is reported to onInput on every change.
                    var phone by remember { mutableStateOf("") }
                    AccountNumberTextField(
                        text = phone,
                        onTextChange = {
                            phone = it
                            onInput?.invoke(FieldType.PHONE, element.elementId.orEmpty(), phone)
                        },
                        placeholder = element.placeholder
                    )
                } else if (element.inputType == "CODE") {
                    var code by remember { mutableStateOf("") }
                    // Edits longer than four characters are dropped rather than cut; with "1234"
                    // entered, typing a fifth digit leaves the value at "1234" and sends nothing
                    // to onInput.
                    InitiumTextField(
                        value = code,
                        onValueChange = {
                            if (4 >= it.length) {
                                code = it
                                onInput?.invoke(FieldType.PIN_CODE, element.elementId.orEmpty(), code)
                            }
                        },
                        placeholder = {
                            Text(text = element.placeholder ?: "")
                        },
                        helperText = "${code.length} / 4",
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions.Default,
                        singleLine = true,
                        maxLines = 1
                    )
                }
                // Shown for every INPUT element whatever its inputType, including types that draw
                // no field above.
                if (!element.helpText.isNullOrEmpty()) {
                    Timber.d("Kat4XXXXX: ${element.helpText}")
                    Spacer(modifier = Modifier.padding(8.dp))
                    // The whole row is tappable and opens helpUrl with ACTION_VIEW.
                    Text(
                        text = element.helpText.orEmpty(),
                        modifier = Modifier.fillMaxWidth().clickable {
                            // Starts the activity from the composition's context with no options
                            // bundle; a missing handler is logged instead of thrown.
                            try {
                                ContextCompat.startActivity(
                                    context,
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(element.helpUrl.toString())
                                    ),
                                    null
                                )
                            } catch (e: ActivityNotFoundException) {
                                Timber.e(e)
                            }
                        },
                        color = InitiumTheme.colors.textColors.informative,
                        style = InitiumTheme.typography.subtitle1Medium
                    )
                }
                // Every INPUT element ends with this 36dp gap, whether or not a field or help text
                // was drawn.
                Spacer(modifier = Modifier.padding(18.dp))
            } else if (element.elementType == "BUTTON") {
                // When the caller supplies elementContent it draws the button itself, and this
                // handler sends no action for it.
                if (elementContent != null) {
                    elementContent.invoke(element)
                } else {
                    // The default button sends the element's action through onAction, and does
                    // nothing when the action is null.
                    InitiumStandardButton(
                        text = element.text.orEmpty(),
                        onClick = {
                            Timber.d("SDDButtonLog: ${element.action}")
                            element.action?.let { onAction?.invoke(it) }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
