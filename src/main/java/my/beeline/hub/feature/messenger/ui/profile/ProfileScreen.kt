/*
 * Renders a messenger contact's profile in Jetpack Compose. The profile shows an initials avatar
 * on a colored band, the phone number, and a row that opens a modal sheet to block or unblock the
 * user. ProfileScreen derives a color from state.initials, darkens it for the top bar, and shows
 * snackbars for each event collected from eventFlow. It also wraps a Scaffold in a bottom sheet
 * whose content switches on state.isBlocked. The profile row only opens the sheet. Confirming in
 * the sheet asks it to hide and then calls the caller's onBlock or onUnBlock.
 */
package my.beeline.hub.feature.messenger.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.domain.InitialsMaker
import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent
import app.messenger.profile2.ProfileParam
import my.beeline.hub.feature.messenger.R

/**
 * Opaque black, used by darkenColorWithAlpha as the color it blends toward.
 */
val BlackColor = Color(0xFF000000)

/**
 * Draws a full-width band filled with backgroundColor, with the initials in white centered over
 * it. The fixed 20dp top and 84dp bottom padding around the text set the band's height.
 */
@Composable
fun MessengerProfileAvatar(
    initials: InitialsMaker,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.subtitle1
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // The explicit fontSize of 64sp overrides whatever size the passed style carries, so
            // only the style's other attributes apply.
            Text(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        bottom = 84.dp,
                    )
                    .align(Alignment.CenterHorizontally),
                text = initials.getInitials(),
                style = style,
                fontSize = 64.sp,
                color = Color.White,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileScreen(
    state: ProfileComponent.State,
    eventFlow: Flow<ProfileComponent.SnackbarEvent>,
    onBack: () -> Unit,
    onBlock: () -> Unit,
    onUnBlock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on state.initials, so a new initials object gives a new derived color. When initials
    // are null the color falls back to black.
    val backgroundColor = remember(state.initials) {
        derivedStateOf { state.initials?.getInitialsBackground() ?: Color.Black }
    }
    // Keyed on the color value, so the darkened shade is recomputed only when the base color
    // changes. For example, with alpha 0.4 white 0xFFFFFFFF blends to 0xFF999999, because 255 ×
    // 0.6 = 153.
    val darkenedColor = remember(backgroundColor.value) {
        mutableStateOf(backgroundColor.value.darkenColorWithAlpha(alpha = 0.4f))
    }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // With skipHalfExpanded set, show() moves the sheet straight from hidden to fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // The Unit key starts one collector that lives as long as this composition. showSnackbar
    // suspends until the snackbar is dismissed, so collectLatest cancels a snackbar still on
    // screen when a newer event arrives.
    LaunchedEffect(Unit) {
        eventFlow.collectLatest { event ->
            snackbarHostState.showSnackbar(event.message)
        }
    }
    // The sheet wraps the whole Scaffold, so its scrim covers the top bar as well as the content.
    InitiumModalBottomSheet(
        modifier = modifier,
        state = modalSheetState,
        sheetContent = {
            if (state.isBlocked) {
                UnblockUserSheet(
                    modifier = Modifier.padding(16.dp),
                    onCancel = {
                        coroutineScope.launch {
                            // hide() is a suspend function, so it runs in the remembered scope
                            // rather than directly in the click callback.
                            modalSheetState.hide()
                        }
                    },
                    onUnBlock = onUnBlock,
                    localization = state.unblockSheetLocalization
                )
            } else {
                BlockUserSheet(
                    onBlock = onBlock,
                    onCancel = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                        }
                    },
                    modifier = Modifier.padding(16.dp),
                    localization = state.blockSheetLocalization
                )
            }
        }
    ) {
        // The top bar gets the darkened shade, while the avatar band below uses the undarkened
        // color. This makes the bar read darker than the band.
        Scaffold(
            topBar = {
                ProfileTopBar(
                    onBack = { onBack.invoke() },
                    title = state.fullName ?: "",
                    modifier = Modifier.background(darkenedColor.value),
                )
            },
            backgroundColor = InitiumTheme.colors.backgroundColors.primary,
            content = { innerPadding ->
                ProfileScreenContent(
                    state = state,
                    backgroundColor = backgroundColor.value,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(innerPadding),
                    onBlockToggle = {
                        coroutineScope.launch {
                            // Opens the sheet. Which sheet appears depends on state.isBlocked when
                            // the sheet content composes.
                            modalSheetState.show()
                        }
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            }
        )
    }
}

/**
 * Confirmation sheet for blocking. It has a title, a centered description, and two equal-width
 * buttons.
 */
@Composable
internal fun BlockUserSheet(
    onBlock: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    localization: ProfileComponent.State.BlockSheetLocalization?
) {
    // A null localization draws a fixed placeholder text instead of the sheet. The early return
    // skips the rest of the layout.
    localization ?: run {
        Box {
            Text("Нет локализаций")
        }
        return
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = localization.title,
            style = InitiumTheme.typography.h4.copy(fontWeight = FontWeight.Medium)
        )

        Text(
            text = localization.description,
            style = InitiumTheme.typography.subtitle1
                .copy(
                    color = InitiumTheme.colors.textColors.secondary,
                    textAlign = TextAlign.Center
                ),
        )

        // Each button has weight 0.5, so the two split the row's width after the 16dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            InitiumStandardButton(
                text = localization.no,
                modifier = Modifier.weight(0.5f),
                colors = InitiumButtonDefaults.Colors.secondary(),
                onClick = onCancel,
            )
            // Confirming first calls onCancel, which launches the hide, and then reports the block
            // to the caller. The sheet therefore starts closing whether or not the block succeeds.
            InitiumStandardButton(
                text = localization.yes,
                onClick = {
                    onCancel.invoke()
                    onBlock.invoke()
                },
                modifier = Modifier.weight(0.5f),
            )
        }
    }
}

/**
 * Mirrors BlockUserSheet but has no description text. Only the title and the two buttons are
 * shown.
 */
@Composable
internal fun UnblockUserSheet(
    onUnBlock: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    localization: ProfileComponent.State.UnblockSheetLocalization?
) {
    // Same null handling as the block sheet: a placeholder is drawn and composition returns early.
    localization ?: run {
        Box {
            Text("Нет локализаций")
        }
        return
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = localization.title,
            style = InitiumTheme.typography.h4.copy(fontWeight = FontWeight.Medium)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            InitiumStandardButton(
                text = localization.no,
                modifier = Modifier.weight(0.5f),
                colors = InitiumButtonDefaults.Colors.secondary(),
                onClick = onCancel,
            )
            // Same order as in the block sheet: the hide is launched before onUnBlock runs.
            InitiumStandardButton(
                text = localization.yes,
                onClick = {
                    onCancel.invoke()
                    onUnBlock.invoke()
                },
                modifier = Modifier.weight(0.5f),
            )
        }
    }
}

/**
 * Preview bodies are empty, so these previews render only the theme wrapper.
 */
@Composable
@Preview
private fun BlockUserSheetPreview() {
    InitiumTheme {
    }
}

@Composable
@Preview
private fun PreviewMessengerProfileScreen() {
    InitiumTheme {
    }
}

@Composable
@Preview
private fun UnblockUserSheetPreview() {
    InitiumTheme {
    }
}

/**
 * Lays out the profile body: a 1dp divider, the optional avatar, and a rounded card that holds the
 * parameter rows.
 */
@Composable
private fun ProfileScreenContent(
    state: ProfileComponent.State,
    backgroundColor: Color,
    onBlockToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary),
        verticalArrangement = Arrangement.Top
    ) {
        Divider(
            color = InitiumTheme.colors.borderColors.disabled,
            thickness = 1.dp
        )
        // No avatar band is drawn when state.initials is null. In that case the card follows the
        // divider directly.
        state.initials?.let { InitialsMaker ->
            MessengerProfileAvatar(
                initials = InitialsMaker,
                backgroundColor = backgroundColor,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        // The clip is applied before background and padding, so the secondary background is cut to
        // the 12dp corners and the padding falls inside it.
        Column(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(12.dp))
                .background(InitiumTheme.colors.backgroundColors.secondary)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The phone row has a no-op click. A null phone shows as an empty label.
            ProfileParam(
                onClick = {},
                text = state.phone ?: "",
                icon = R.drawable.ic_contact_number,
            )
            // The row's label reuses the title of the sheet it opens, so the row and the sheet
            // heading read the same. A null localization leaves the label empty.
            if (state.isBlocked) {
                ProfileParam(
                    onClick = onBlockToggle,
                    text = state.unblockSheetLocalization?.title ?: "",
                    icon = R.drawable.ic_messenger_done,
                )
            } else {
                // Only the block row sets iconTint, using the negative text color. The unblock row
                // keeps the default tint.
                ProfileParam(
                    onClick = onBlockToggle,
                    text = state.blockSheetLocalization?.title ?: "",
                    icon = R.drawable.ic_block,
                    iconTint = InitiumTheme.colors.textColors.negative
                )
            }
        }
    }
}

/**
 * The app bar itself is transparent, so the background set on the passed modifier, the darkened
 * avatar color, shows through. The close icon is drawn in white on that color.
 */
@Composable
private fun ProfileTopBar(
    onBack: () -> Unit,
    title: String,
    modifier: Modifier = Modifier
) {
    InitiumTopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "BACK_ICON",
                        tint = Color.White
                    )
                }
            )
        },
        backgroundColor = Color.Transparent
    )
}

/**
 * A null receiver yields black. Otherwise the color is blended toward BlackColor by the given
 * fraction.
 */
private fun Color?.darkenColorWithAlpha(alpha: Float): Color {
    if (this == null) return Color.Black
    // blendARGB mixes each channel as this × (1 − alpha) + black × alpha. An alpha of 0 keeps the
    // color, and 1 gives pure black.
    val blendedColor = ColorUtils.blendARGB(this.toArgb(), BlackColor.toArgb(), alpha)

    return Color(blendedColor)
}
