/*
 * Draws the page for registering a bought number to identity data, as an object whose invoke takes
 * the scaffold's inner padding. All inputs come through the constructor: callbacks handed on to
 * child composables, and MutableState holders read inside invoke so Compose redraws when they
 * change. isRegisterFieldsVisibleState picks the layout: either a full registration form or a
 * privacy text with a continue button (chosen by isSmartSim), or a simplified purchase form filled
 * from govData. Nothing here writes to the states; it only reads them.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.appcompat.app.i0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import button.AppButton

import my.beeline.hub.localization.LocalizationManager

import my.beeline.selfservice.data.IdData

import textfield.AppTextField
import textfield.AppTextFieldDefaults

import theme.LocalAppColors
import theme.LocalAppTypography

internal class UserDataRegisterLambda(
    private val onCloseBottomSheet: () -> Unit,
    private val localizationManager: LocalizationManager,
    private val isSmartSim: Boolean,
    private val showGenderBottomSheetClicked: () -> Unit,
    private val onClick: (IdData) -> Unit,
    private val onBackPressed: () -> Unit,
    private val govData: IdData,
    private val onSimplifyClick: (String) -> Unit,
    private val incorrectIIN: String,
    private val isRegisterFieldsVisibleState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val showDocTypeBottomSheetClicked: () -> Unit,
    private val docTypeState: MutableState<String>,
    private val genderState: MutableState<String>,
    private val idDataState: MutableState<IdData>,
    private val onPrivacyUrlClick: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) {

    /**
     * Being an operator, an instance can be called like a composable lambda, as instance(padding);
     * the padding is applied to the outer column.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // pointerInput is keyed on Unit, so the tap detector is not restarted on recomposition; it
        // calls the onCloseBottomSheet fixed at construction.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                // A tap on the content closes the bottom sheet.
                .pointerInput(Unit) { detectTapGestures { onCloseBottomSheet() } },
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The intro line shows only in register mode, above the document-type field.
            if (isRegisterFieldsVisibleState.value) {
                Text(
                    text = localizationManager.getString("number_will_be_registered_by_data_below"),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    lineHeight = 16.sp,
                    style = i0_2.G(LocalAppTypography.current.body)
                )
            }
            // The document-type field is disabled, so it takes no typing and its change handler
            // does nothing; disabledTextColor keeps docTypeState's text in the primary color. Its
            // top padding is 0dp under the intro line, which the column's 8dp spacing already
            // separates, and 16dp when that line is hidden.
            AppTextField(
                docTypeState.value,
                {},
                Modifier
                    .fillMaxWidth()
                    .padding(top = if (isRegisterFieldsVisibleState.value) 0.dp else 16.dp)
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // Focus is cleared first so no other text field keeps focus while the
                        // document-type sheet is open.
                        focusManager.clearFocus()
                        showDocTypeBottomSheetClicked()
                    },
                enabled = false,
                label = {},
                trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
                colors = AppTextFieldDefaults.colors(disabledTextColor = LocalAppColors.current.text.primary)
            )
            if (isRegisterFieldsVisibleState.value) {
                // isSmartSim picks the full data form; otherwise only the privacy text and
                // continue button are shown.
                if (isSmartSim) {
                    // The gender, id data and document type are passed as current values read from
                    // their states, so the form redraws when any of them changes. Scroll comes
                    // before padding in the chain, so the 16dp side padding lies inside the
                    // scrolled area.
                    UserRegisterContent(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp),
                        localizationManager,
                        showGenderBottomSheetClicked,
                        onCloseBottomSheet,
                        onClick,
                        genderState.value,
                        idDataState.value,
                        docTypeState.value,
                        onBackPressed = onBackPressed,
                        {
                            PrivacyTextContainer(
                                localizationManager = localizationManager,
                                onPrivacyUrlClick = onPrivacyUrlClick
                            )
                        })
                } else {
                    // The inner column fills the remaining height so its last children can be
                    // pushed to the bottom.
                    Column(modifier = Modifier.fillMaxSize()) {
                        // With weight(1f) the spacer takes all spare height, which puts the
                        // privacy text and button at the bottom of the screen.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )
                        PrivacyTextContainer(
                            localizationManager = localizationManager,
                            onPrivacyUrlClick = onPrivacyUrlClick
                        )
                        // The shadow and zIndex(1f) draw the button's surface above its siblings.
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp))
                                .zIndex(1f),
                            color = Color.White,
                            elevation = 1.dp
                        ) {
                            // The continue button sends no form data; it only calls
                            // onSubscribeClicked.
                            AppButton(
                                localizationManager.getString("continue"),
                                { onSubscribeClicked() },
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp)
                            )
                        }
                    }
                }
            } else {
                // In simplified mode the back action is onCloseBottomSheet, not onBackPressed, and
                // the IIN is filled in from govData.iin.
                SimplifiedPurchaseContent(
                    modifier = Modifier.fillMaxSize(),
                    localizationManager = localizationManager,
                    onSimplifyClick = onSimplifyClick,
                    onBackPressed = onCloseBottomSheet,
                    incorrectIIN = incorrectIIN,
                    {
                        PrivacyTextContainer(
                            localizationManager = localizationManager,
                            onPrivacyUrlClick = onPrivacyUrlClick
                        )
                    }, iin = govData.iin)
            }
        }
    }
}
