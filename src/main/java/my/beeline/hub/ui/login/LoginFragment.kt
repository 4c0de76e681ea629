/*
 * Builds the login start screen in Compose and hosts it in LoginFragment. LoginComposable collects
 * LoginViewModel's uiState and passes it down to StartScreen, together with the entered number and
 * the view-model handlers. StartScreen stacks a header (welcome text, number field, enter and QR
 * buttons, contact row) over a lower part (three join items, an optional environment switch, the
 * policy text and the version). Both parts sit inside a modal bottom sheet that holds
 * JoinBeelineContent. Tapping a join item first reports its index to the view model and then opens
 * that sheet. While uiState.isLoading is set, a translucent overlay covers the whole screen and
 * swallows taps.
 */
package my.beeline.hub.ui.login

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.design.component.AccountNumberTextField
import my.beeline.hub.design.component.VersionText
import my.beeline.hub.design.modifier.autofill
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.greyAdditional
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.ui.login.domain.JoinBeelineContent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds no view state of its own: everything it shows comes from the Compose tree built in
 * onCreateView.
 */
class LoginFragment : AppFragment() {

    /**
     * Resolved through Koin and scoped to this fragment, so the same LoginViewModel outlives
     * recompositions and is shared by every handler that LoginComposable wires up.
     */
    private val viewModel: LoginViewModel by viewModel()

    /**
     * Returns a Compose host view with the screen wrapped in InitiumTheme, so every InitiumTheme
     * colour, shape and typography lookup below has a theme to read from.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView { InitiumTheme { LoginComposable(viewModel) } }

    companion object {
        /**
         * A getter, not a stored value, so each read builds a new fragment; LoginScreen relies on
         * this to hand out a fresh instance every time.
         */
        val newInstance: LoginFragment
            get() = LoginFragment()
    }
}

/**
 * Top block of the screen. Both the keyboard Done action and the enter button call onContinue with
 * the current phoneOrId, and autofill feeds values through onValueChange just as typing does.
 */
@Composable
fun HeaderPart(
    uiState: LoginViewModel.LoginUiState,
    phoneOrId: String,
    onValueChange: (String) -> Unit,
    onContactNumClick: () -> Unit,
    onQr: () -> Unit,
    onCompleteAccountNumber: () -> Unit,
    onContinue: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = RoundedCornerShape(
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(36.dp))
        WelcomeText()
        Spacer(modifier = Modifier.height(36.dp))
        // The label slot shows uiState.phoneError, so the field's label doubles as the place where
        // validation errors appear.
        AccountNumberTextField(
            phoneOrId,
            onValueChange,
            Modifier.autofill(
                autofillTypes = listOf(AutofillType.Username, AutofillType.PhoneNumber),
                onFill = onValueChange
            ),
            label = uiState.phoneError,
            onDone = { onContinue(phoneOrId) },
            onComplete = onCompleteAccountNumber
        )
        Spacer(modifier = Modifier.height(16.dp))
        EnterAndQRButtonRow(
            uiState,
            phoneOrId = phoneOrId,
            onContinue = onContinue,
            onQr = onQr
        )
        Spacer(modifier = Modifier.height(16.dp))
        ContactNumRow(
            uiState,
            onContactNumClick
        )
    }
}

/**
 * Lower block of the screen. It reports join taps by list index and policy taps through
 * onTextClick, and shows the environment switch only when the state allows it.
 */
@Composable
private fun UnderPart(
    state: LoginViewModel.LoginUiState,
    onChangeEnvironmentClick: () -> Unit,
    onTextClick: () -> Unit,
    onJoinBeelineItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list is kept across recompositions and rebuilt whenever state.localizationText changes.
    val stringsList = remember(state.localizationText) {
        // The list order fixes the index passed to onJoinBeelineItemClick: 0 is the Beeline item,
        // 1 is home internet and 2 is the router item. Reordering these entries changes what each
        // index means to the view model.
        mutableStateOf(
            listOf(
                StartScreenAction(
                    my.beeline.hub.design.R.drawable.ic_action_my_beeline,
                    state.localizationText.joinMyBeeline
                ),
                StartScreenAction(
                    my.beeline.hub.design.R.drawable.ic_action_home_internet,
                    state.localizationText.joinMyBeelineFttb
                ),
                StartScreenAction(
                    my.beeline.hub.features.ls_router.R.drawable.ic_ls_router,
                    state.localizationText.joinObteTec
                )
            )
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // For example, tapping the third row calls onJoinBeelineItemClick(2).
        stringsList.value.forEachIndexed { index, action ->
            StartScreenItem(action, onAction = { onJoinBeelineItemClick(index) })
        }

        Spacer(modifier = Modifier.weight(1f))

        // The environment switch is shown only when state.isEnvironmentSelectAvailable is true.
        if (state.isEnvironmentSelectAvailable){
            ChangeEnvironmentUrl(
                environment = state.targetEnvironment,
                onChangeEnvironmentClick = onChangeEnvironmentClick,
            )
        }
        // The HTML is parsed and then flattened with toString, so any markup or link spans are
        // dropped. The whole caption is one tap target that calls onTextClick.
        Text(
            text = HtmlCompat.fromHtml(
                state.localizationText.startScreenText,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { onTextClick() },
            color = greyAdditional,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.caption
        )
        Spacer(modifier = Modifier.height(8.dp))
        VersionText(state.version)
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun WelcomeText(modifier: Modifier = Modifier) {
    // The literal tag must stay equal to StartScreenTags.WELCOME_TEXT_FIELD, or tests that look
    // the text up through that constant will not find it.
    Text(
        text = stringResource(R.string.start_title),
        modifier = modifier
            .padding()
            .testTag("WelcomeText"),
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.h4
    )
}

/**
 * The whole row is one tap target. Clipping comes before clickable so the press feedback is cut to
 * the medium shape.
 */
@Composable
fun ContactNumRow(
    uiState: LoginViewModel.LoginUiState,
    onContactNumClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(InitiumTheme.shapes.medium)
            .clipToBounds()
            .clickable { onContactNumClick() }
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp, 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = uiState.localizationText.fwaAuthText,
            modifier = Modifier.weight(1f),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body2Medium
        )
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right_8_14),
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.primary
        )
    }
}

/**
 * Shows the current target environment and a button to change it. Both labels are fixed literals
 * rather than localized strings.
 */
@Composable
internal fun ChangeEnvironmentUrl(
    environment: String,
    onChangeEnvironmentClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InitiumStandardButton(
            "Сменить среду",
            onChangeEnvironmentClick
        )

        Text(
            text = "Текущая среда - $environment"
        )
    }
}

/**
 * The whole card is clickable. Its transparent background and zero elevation make it look like a
 * plain list row rather than a raised card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StartScreenItem(data: StartScreenAction, onAction: () -> Unit) {
    Card(
        onClick = onAction,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = data.icon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = data.name,
                modifier = Modifier.weight(1f),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                imageVector = Icons.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = InitiumTheme.colors.textColors.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}


/**
 * Preview with a placeholder label, light theme.
 */
@Preview
@Composable
fun PreviewStartScreenItem() {
    InitiumTheme {
        StartScreenItem(
            StartScreenAction(
                my.beeline.hub.design.R.drawable.ic_action_my_beeline,
                "fdg"
            )
        ) {}
    }
}

/**
 * The same preview in night mode, for checking the theme's dark colours.
 */
@Preview(name = "Dark theme", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun PreviewDarkStartScreenItem() {
    InitiumTheme {
        StartScreenItem(
            StartScreenAction(
                my.beeline.hub.design.R.drawable.ic_action_my_beeline,
                "fdg"
            )
        ) {}
    }
}


/**
 * Enter button and QR button side by side. The enter button's weight of 1f lets it take all the
 * width the QR button and the 16dp spacer leave.
 */
@Composable
fun EnterAndQRButtonRow(
    uiState: LoginViewModel.LoginUiState,
    phoneOrId: String,
    onContinue: (String) -> Unit,
    modifier: Modifier = Modifier,
    onQr: () -> Unit
) {
    Row(
        modifier = modifier.padding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click passes the phoneOrId held in this composition, which is the latest value
        // because the caller recomposes on each change.
        Button(
            onClick = { onContinue(phoneOrId) },
            modifier = Modifier
                .weight(1f)
                .testTag("enterButton"),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = InitiumTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = InitiumTheme.colors.primaryAccentColor
            ),
            contentPadding = PaddingValues(14.dp)
        ) {
            Text(
                text = uiState.localizationText.enterText,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.button
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        IconButton(
            onClick = onQr,
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .clipToBounds()
                .background(InitiumTheme.colors.primaryAccentColor)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right_8_14),
                contentDescription = null
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun ChangeEnvironmentUrlPreview() {
    InitiumTheme {
        ChangeEnvironmentUrl(
            environment = "DEBUG",
            onChangeEnvironmentClick = {}
        )
    }
}

/**
 * Stateless screen layout: every change goes out through the callbacks, and the only state held
 * here is the bottom sheet's state and a coroutine scope.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StartScreen(
    uiState: LoginViewModel.LoginUiState,
    phoneOrId: String,
    onValueChange: (String) -> Unit,
    onSelectorClick: () -> Unit,
    onAction: (Int) -> Unit,
    onPoliticsClick: () -> Unit,
    onContactNumClick: () -> Unit,
    onQr: () -> Unit,
    onCompleteAccountNumber: () -> Unit,
    onContinue: (String) -> Unit,
    onJoinBeelineClicked: (Int) -> Unit,
) {
    // The sheet starts hidden. Only a tap on a join item in UnderPart opens it.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )

    val scope = rememberCoroutineScope()

    // Buttons in the sheet report through onJoinBeelineClicked, which is separate from onAction.
    InitiumModalBottomSheet(
        state = modalSheetState,
        sheetContent = {
            JoinBeelineContent(
                uiState.joinBeelineLocalization,
                modifier = Modifier.fillMaxWidth(),
                onButtonClicked = onJoinBeelineClicked
            )
        }
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        ) { innerPaddings ->
            Column(
                Modifier
                    .fillMaxSize(),
            ) {
                // Header and lower part share the column height 6 to 4. On an 800dp column, for
                // example, the header gets 480dp and the lower part 320dp.
                HeaderPart(
                    uiState = uiState,
                    phoneOrId = phoneOrId,
                    onValueChange = onValueChange,
                    onContactNumClick = onContactNumClick,
                    onQr = onQr,
                    onCompleteAccountNumber = onCompleteAccountNumber,
                    onContinue = onContinue,
                    Modifier
                        .background(
                            color = InitiumTheme.colors.backgroundColors.primary,
                            RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
                        )
                        .weight(6f)
                        .background(InitiumTheme.colors.backgroundColors.primary)
                )
                UnderPart(
                    state = uiState,
                    onChangeEnvironmentClick = onSelectorClick,
                    onTextClick = onPoliticsClick,
                    onJoinBeelineItemClick = { index ->
                        onAction(index)
                        scope.launch { modalSheetState.show() }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(4f),
                )
            }
        }
    }

    // Drawn after the sheet, so it covers everything, including an open sheet. The clickable has
    // no indication, so taps are consumed without a ripple, and white at 0.4 alpha dims the
    // screen.
    if (uiState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0.4f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = InitiumTheme.colors.primaryAccentColor
            )
        }
    }
}


/**
 * The start screen bound to [LoginViewModel]: its state, the entered number and its handlers.
 */
@Composable
fun LoginComposable(viewModel: LoginViewModel) {
    // collectAsState recomposes the screen each time the view model emits a new LoginUiState.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // phoneOrId is read straight from the view model property, not from uiState. The QR handler
    // reads ANDROID_ID at tap time. onContinue stores its input before calling onLoginClick, so
    // the login uses the value that was passed in.
    StartScreen(
        uiState = uiState,
        phoneOrId = viewModel.phoneOrId,
        onValueChange = viewModel::updatePhoneOrId,
        onSelectorClick = { viewModel.onSelectorClicked() },
        onAction = viewModel::onActionClicked,
        onPoliticsClick = { viewModel.onPoliticsClicked() },
        onContactNumClick = viewModel::onContactClicked,
        onQr = {
            viewModel.onQrClicked(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        },
        onCompleteAccountNumber = viewModel::onCompleteAccountNumber,
        onContinue = { input ->
            viewModel.updatePhoneOrId(input)
            viewModel.onLoginClick()
        },
        onJoinBeelineClicked = viewModel::joinBeelineClicked,
    )
}
