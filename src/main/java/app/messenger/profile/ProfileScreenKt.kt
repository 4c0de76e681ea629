/*
 * Renders a messenger contact profile in Jetpack Compose. ProfileScreen wraps the page in a modal
 * bottom sheet whose content is the block or the unblock confirmation, chosen by state.isBlocked.
 * The page stacks a top bar, a coloured avatar block and a card of info rows. Tapping the block or
 * unblock row opens the sheet, and the sheet's buttons hide it again through the same coroutine
 * scope. The avatar colour from State2 is used as is under the avatar and as a darkened blend
 * under the top bar, while ProfileEvents messages appear in a notification host overlaid at the
 * bottom.
 */
@file:JvmName("ProfileScreenKt")

package app.messenger.profile

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import app.messenger.events.ProfileEvents
import app.messenger.profile2.ProfileInfoRow
import app.messenger.profile2.State2
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.navbar.InitiumTopAppBarBackButton
import app.designsystem.navbar.InitiumTopAppBarTitle
import app.designsystem.notification.NotificationHost
import app.designsystem.notification.NotificationHostState
import app.designsystem.text.Text
import app.popup.rememberModalSheetState
import app.popup.ModalSheetValue
import my.beeline.hub.feature.messenger.domain.InitialsMaker
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import ui.divider.Divider
import theme.AppTheme
import app.designsystem.icons.PersonOutlinedIcon
import kotlinx.coroutines.launch

internal const val noFlags: Int = 0

private val iconTintColor = Color(0xFF575A6F)

private val blackColor = Color(0xFF000000)

@Composable
fun BlockUserSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    localization: State2.BlockSheetLocalization?,

    ) {
    // Without localization the sheet shows only a fixed placeholder text and returns early, so the
    // passed modifier and both callbacks go unused.
    if (localization == null) {
        Box {
            Text("Нет локализаций")
        }
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = localization.title,
            textStyle = AppTheme.typography.headline.copy(fontWeight = FontWeight.SemiBold)
        )
        Text(
            text = localization.description,
            textStyle = AppTheme.typography.body1.copy(color = AppTheme.colors.label.secondary)
        )

        // The two buttons each take weight 0.5f, so they split the row width equally after the
        // 16dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            InitiumStandardButton(
                text = localization.cancelText,
                onClick = onDismiss,
                modifier = Modifier.weight(0.5f),
                colors = InitiumButtonDefaults.Colors.secondary()
            )

            // Confirming also closes the sheet
            InitiumStandardButton(
                text = localization.confirmText,
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                modifier = Modifier.weight(0.5f)
            )

        }
    }
}

/**
 * The avatar branch is chosen on whether colorSeed is null: non-null shows its initials over
 * backgroundColor, null shows a person icon over a fixed fallback colour and ignores
 * backgroundColor.
 */
@Composable
fun MessengerProfileAvatar(
    colorSeed: InitialsMaker?,
    backgroundColor: Color,
    modifier: Modifier,
    textStyle: TextStyle = InitiumTheme.typography.body1,

    ) {

    val color = if (colorSeed != null) {
        backgroundColor
    } else {
        Color(android.graphics.Color.parseColor("#D7D8E0"))
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color)
        ) {
            if (colorSeed != null) {
                // Padding and centring match the icon branch below, so switching between initials
                // and icon keeps the same top and bottom spacing.
                Text(
                    text = colorSeed.getInitials(),
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 84.dp)
                        .align(Alignment.CenterHorizontally),
                    color = InitiumTheme.colors.labels.onAccent.primary,
                    fontSize = 64.sp,
                    textStyle = textStyle,
                )
            } else {
                Icon(
                    contentDescription = "Back",
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 84.dp)
                        .size(86.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = PersonOutlinedIcon(),
                    tint = iconTintColor
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileScreen(
    state: State2,
    events: ProfileEvents?,
    onBack: () -> Unit,
    onBlock: () -> Unit,
    onUnBlock: () -> Unit,
    modifier: Modifier
) {
    // The remember key on state.avatar rebuilds the derived state when a new avatar object
    // arrives; a missing avatar gives Color.Unspecified.
    val avatarColor = remember(state.avatar) {
        derivedStateOf { state.avatar?.color ?: Color.Unspecified }
    }
    // Avatar colour darkened towards black
    val backgroundColor = remember(avatarColor.value) {
        // blendARGB with ratio 0.4f keeps 60% of the avatar colour and adds 40% black per channel;
        // for example a channel of 200 becomes 200 × 0.6 + 0 × 0.4 = 120. Keying on
        // avatarColor.value recomputes the blend only when that colour changes.
        mutableStateOf(
            Color(ColorUtils.blendARGB(avatarColor.value.toArgb(), blackColor.toArgb(), 0.4f))
        )
    }
    // One scope is shared by the row that opens the sheet and by both sheets' dismiss callbacks,
    // so show and hide run outside the click handlers.
    val scope = rememberCoroutineScope()
    val notificationState = remember { NotificationHostState() }
    val sheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Keyed on Unit, collection starts once when the screen enters composition and stays on the
    // events instance seen then; with null events nothing is collected. Messages are passed to the
    // host one at a time, in arrival order.
    LaunchedEffect(Unit) {
        events?.collect { message -> notificationState.show(message) }
    }

    // Sheet content is read from state.isBlocked at composition, so after a block or unblock the
    // sheet shows the other confirmation on the next recomposition.
    InitiumModalBottomSheet(
        sheetContent = {
            if (state.isBlocked) {
                UnblockUserSheet(
                    onConfirm = onUnBlock,
                    onDismiss = { scope.launch { sheetState.hide() } },
                    modifier = Modifier.padding(16.dp),
                    localization = state.unblockSheet
                )
            } else {
                // onDismiss only launches the hide, so onConfirm inside the sheet runs right after
                // the hide is started, not after it finishes.
                BlockUserSheet(
                    onConfirm = onBlock,
                    onDismiss = { scope.launch { sheetState.hide() } },
                    modifier = Modifier.padding(16.dp),
                    localization = state.blockSheet
                )
            }
        },
        modifier = modifier,
        state = sheetState.state,
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The notification host is a sibling of this column inside the Box, so it draws on
                // top of the page content instead of taking space in it.
                Column {
                    // The top bar's own background is transparent, so the darkened colour comes
                    // only from this modifier; a null fullName gives an empty title.
                    ProfileTopBar(
                        onBack = onBack,
                        title = state.fullName ?: "",
                        modifier = Modifier.background(backgroundColor.value)
                    )
                    // Weight 1f gives the content all height left below the top bar.
                    ProfileScreenContent(
                        state = state,
                        sheetColor = avatarColor.value,
                        onSheetOpen = { scope.launch { sheetState.show() } },
                        modifier = Modifier.weight(1f)
                    )
                }
                NotificationHost(
                    hostState = notificationState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    )
}

@Composable
fun ProfileScreenContent(
    state: State2,
    sheetColor: Color,
    onSheetOpen: () -> Unit,
    modifier: Modifier
) {
    // sheetColor is the undarkened avatar colour, so the avatar area is lighter than the bar above
    // it whenever an avatar exists.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background.defaultColor)
    ) {
        Divider(color = AppTheme.colors.separators.primary)
        MessengerProfileAvatar(
            colorSeed = state.avatar,
            backgroundColor = sheetColor,
            modifier = Modifier.fillMaxWidth()
        )

        // Clip comes before background so the card fill follows the 12dp rounded corners, and
        // padding after them insets the rows inside the fill.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.containers.primary.enabled.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The name row gets an empty click handler, so tapping it does nothing.
            ProfileInfoRow(
                onClick = {},
                text = state.fullName ?: "",
                iconRes = 2131231470
            )
            // Both branches open the same sheet; the row text is the matching sheet's title, or
            // empty when that localization is null, and only the block row is tinted with the
            // negative label colour.
            if (state.isBlocked) {
                ProfileInfoRow(
                    onClick = onSheetOpen,
                    text = state.unblockSheet?.title ?: "",
                    iconRes = 2131231872
                )
            } else {
                ProfileInfoRow(
                    onClick = onSheetOpen,
                    text = state.blockSheet?.title ?: "",
                    iconRes = 2131231305,
                    tint = AppTheme.colors.label.negative
                )
            }
        }
    }
}

@Composable
fun ProfileTopBar(
    onBack: () -> Unit,
    title: String,
    modifier: Modifier,

    ) {
    // backgroundColor is transparent so whatever background the caller puts on the modifier shows
    // through the bar.
    InitiumTopAppBar(
        title = { InitiumTopAppBarTitle(title) },
        modifier = modifier,
        navigationIcon = {
            InitiumTopAppBarBackButton(onClick = onBack)
        },
        backgroundColor = Color.Transparent,
    )
}

/**
 * Mirrors BlockUserSheet with the same null placeholder, button split and dismiss-then-confirm
 * order, but shows no description and styles the title from InitiumTheme rather than AppTheme.
 */
@Composable
fun UnblockUserSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    localization: State2.UnblockSheetLocalization?,

    ) {
    if (localization == null) {
        Box {
            Text("Нет локализаций")
        }
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            localization.title,
            textStyle = InitiumTheme.typography.headline.copy(fontWeight = FontWeight.SemiBold)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            InitiumStandardButton(
                text = localization.cancelText,
                onClick = onDismiss,
                modifier = Modifier.weight(0.5f),
                colors = InitiumButtonDefaults.Colors.secondary()
            )

            // Confirming also closes the sheet
            InitiumStandardButton(
                text = localization.confirmText,
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                modifier = Modifier.weight(0.5f)
            )
        }
    }
}
