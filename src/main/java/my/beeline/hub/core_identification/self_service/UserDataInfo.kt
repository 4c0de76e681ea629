/*
 * Builds a Compose screen that shows the data held in an IdData and lets the user pick a gender
 * from a modal bottom sheet. UserDataInfo owns the chosen gender and the sheet state. It gives one
 * show/hide callback to both the sheet content and the page, so either side can open or close the
 * sheet. BottomSheetContent reports a tapped option upward, and UserDataInfo stores it and passes
 * it back down, which moves the check mark and updates the page. PageContent keeps the field
 * states, runs PageEffect once, and passes everything to PageTopBar and PageBody inside a
 * Scaffold.
 */
package my.beeline.hub.core_identification.self_service

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import my.beeline.hub.core_identification.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.data.IdData
import java.util.Locale

@Composable
fun BottomSheetContent(
    localizationManager: LocalizationManager,
    bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit,
    genderTextChanged: (String) -> Unit,
    gender: String,
    modifier: Modifier = Modifier,
) {
    // The options are the localized texts for keys "M" and "F", not the keys themselves. Selection
    // and the check mark compare these texts, so the gender state must also hold localized text.
    val genderM = localizationManager.getString("M")
    val genderF = localizationManager.getString("F")
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag handle at the top of the sheet. It is decorative, so it has no content
            // description.
            Icon(
                painter = painterResource(id = R.drawable.ic_line_rounded_grey),
                contentDescription = null
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = localizationManager.getString("gender"),
                modifier = Modifier.weight(1f),
                style = InitiumTheme.typography.body2,
            )
            // Cancel only hides the sheet and leaves the current gender unchanged. Locale.ROOT
            // makes the uppercasing the same whatever the device locale is.
            ClickableText(
                text = AnnotatedString(
                    localizationManager.getString("cancel").uppercase(Locale.ROOT)
                ),
                style = InitiumTheme.typography.button.copy(color = InitiumTheme.colors.textColors.informative),
                onClick = {
                    bottomSheetStateChanged(ModalBottomSheetValue.Hidden)
                },
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 13.dp)
        ) {
            // Always exactly two rows. If both keys localize to the same text, tapping either
            // stores that text and both rows show the check mark.
            items(
                items = listOf(genderM, genderF),
            ) { element ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = element,
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // Hiding is launched in a coroutine and does not wait, so the
                                // gender update below runs while the sheet is still animating
                                // closed.
                                bottomSheetStateChanged(ModalBottomSheetValue.Hidden)
                                genderTextChanged(element)
                            }
                    )
                    // Plain string equality. If the stored gender text matches neither option, no
                    // row is marked.
                    if (gender == element) {
                        Icon(imageVector = Icons.Rounded.Done, contentDescription = "")
                    }
                }
            }
        }
    }
}

@Composable
fun UserDataInfo(
    localizationManager: LocalizationManager,
    idData: IdData,
    onClick: (newData: IdData) -> Unit,
    scanAgainClicked: (Unit) -> Unit,
    onBackPressedClick: () -> Unit,
) {

    // Remembered without a key, so it is computed once. Later changes to idData or the locale do
    // not reset it. For example, a null idData.gender starts as the localized text of "M".
    val gender = remember { mutableStateOf(localizationManager.getString(idData.gender ?: "M")) }
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // show() and hide() suspend, so they run in a scope tied to this composable. Any value other
    // than Hidden, such as Expanded or HalfExpanded, ends in show().
    val bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit = { sheetValue ->
        coroutineScope.launch {
            if (sheetValue == ModalBottomSheetValue.Hidden)
                bottomSheetState.hide()
            else
                bottomSheetState.show()
        }
    }

    // Both the sheet content and the page read gender.value, so a new selection recomposes both.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(
                localizationManager = localizationManager,
                bottomSheetStateChanged = bottomSheetStateChanged,
                genderTextChanged = {
                    gender.value = it
                },
                gender = gender.value
            )
        },
        modifier = Modifier
            .fillMaxSize(),
        sheetState = bottomSheetState,
    ) {
        // gender is passed as a plain String. PageContent and its children only see the new value
        // on recomposition and cannot change it directly.
        PageContent(
            data = idData,
            manager = localizationManager,
            bottomSheetStateChanged = bottomSheetStateChanged,
            onClick = onClick,
            onBackPressedClick = onBackPressedClick,
            scanAgainClicked = scanAgainClicked,
            gender = gender.value,

        )
    }
}

@Composable
private fun PageContent(
    data: IdData,
    manager: LocalizationManager,
    bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit,
    onClick: (IdData) -> Unit,
    onBackPressedClick: () -> Unit,
    scanAgainClicked: (Unit) -> Unit,
    gender: String
) {
    val context = LocalContext.current
    // firstname, lastname and issuer start empty. issueDate, issuerText and birthDate are seeded
    // from data, with "" for null. All are remembered without keys, so a new data value does not
    // reseed them.
    val firstname = remember { mutableStateOf("") }
    val lastname = remember { mutableStateOf("") }
    val issuer = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val issueDate = remember { mutableStateOf(data.issueDate ?: "") }
    val issuerText = remember { mutableStateOf(data.issuer ?: "") }
    val birthDate = remember { mutableStateOf(data.birthDate ?: "") }
    // These setters let PageEffect write lastname and issuer through lambdas, while it also
    // receives the state objects themselves.
    val onLastnameChanged: (String) -> Unit = { lastname.value = it }
    val onIssuerChanged: (String) -> Unit = { issuer.value = it }
    // Keyed on Unit, so the effect starts once when PageContent enters composition and is not
    // restarted by recomposition. It is cancelled if PageContent leaves composition.
    LaunchedEffect(key1 = Unit) {
        this.PageEffect(
            issueDate = issueDate,
            lastname = lastname,
            birthDate = birthDate,
            issuer = issuer,
            onLastnameChanged = onLastnameChanged,
            onIssuerChanged = onIssuerChanged,
            manager = manager
        )
    }
    // PageBody receives the same state holders that PageEffect received, so values written by
    // either one are seen by the other on recomposition.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            PageTopBar(onBackPressedClick, manager)
        },
        backgroundColor = Color.White,
        content = {
            PageBody(
                data = data,
                bottomSheetStateChanged = bottomSheetStateChanged,
                gender = gender,
                lastname = lastname,
                issueDate = issueDate,
                firstname = firstname,
                issuer = issuer,
                birthDate = birthDate,
                manager = manager,
                focusManager = focusManager,
                keyboardController = keyboardController,
                context = context,
                issuerText = issuerText,
                onClick = onClick,
                scanAgainClicked = scanAgainClicked
            )
        }
    )
}
