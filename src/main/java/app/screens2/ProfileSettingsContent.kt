/*
 * Builds the profile settings screen as a vertical column of clickable rows, each a thin wrapper
 * around CellItem with a fixed leading icon, a trailing chevron and a rectangular shape.
 * ProfileSettingsContent subscribes to the ProfileComponent state, reads nullable flags to decide
 * which optional rows appear, and sends each row's click to a component method. When the client is
 * not verified, the email row starts an activity for result and reports its return to the
 * component. The authorization flag is forwarded to the component once per change and is also
 * passed to the shimmer modifier of every row.
 */
package app.screens2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.icons.CheckCircleFilled
import app.designsystem.icons.PersonOutlined
import app.di30.RepositoryProvider
import cell.CellItem
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import designsystem.icon.Icon
import feature.components.ProfileComponent
import org.koin.compose.koinInject
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme.AppTheme

/**
 * Row with a fixed leading icon and a trailing chevron; the caller supplies only the title,
 * modifier and click handler, and no subtitle is passed.
 */
@Composable
fun AutoPaymentBlockContent(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = CellItem(
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.vector_tenge_arrow),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    onClick = onClick,
    modifier = modifier,
    title = title,
    shape = RectangleShape,
)

/**
 * Unlike most rows here, modifier has no default, so every caller must pass one; the subtitle is
 * set to null explicitly.
 */
@Composable
fun ChangeSimBlock(
    title: String,
    modifier: Modifier,
    onClick: () -> Unit,
) = CellItem(
    title = title,
    modifier = modifier,
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.vector_sim_arrows_new),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    subtitle = null,
    shape = RectangleShape,
    onClick = onClick,
)

/**
 * Same shape as the other single-title rows; only the leading drawable differs.
 */
@Composable
fun DocumentBlock(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = CellItem(
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.vector_document_new),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    onClick = onClick,
    modifier = modifier,
    title = title,
    shape = RectangleShape,
)

/**
 * The subtitle is the trimmed email, and a null email becomes an empty subtitle. The title is the
 * literal "Email" rather than a localized string. A null isVerified takes the same path as false.
 */
@Composable
fun EmailBlockContent(
    isVerified: Boolean?,
    email: String?,
    onEmailVerificationClick: () -> Unit,
    modifier: Modifier = Modifier,
    onUserVerificationClick: () -> Unit,
) = CellItem(
    modifier = modifier,
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.vector_envelope),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    title = "Email",
    subtitle = email?.trim() ?: "",
    shape = RectangleShape,
    onClick = {
        // An unverified user has to pass user verification before the email can be verified
        if (isVerified == true) onEmailVerificationClick() else onUserVerificationClick()
    },
)

/**
 * Applies fillMaxWidth itself on top of the caller's modifier, so a caller passing only a shimmer
 * modifier still gets a full-width row.
 */
@Composable
fun ImeiStatus(
    title: String,
    modifier: Modifier,
    onClick: () -> Unit,
) = CellItem(
    modifier = modifier.fillMaxWidth(),
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.vector_smartphone_check),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    title = title,
    shape = RectangleShape,
    onClick = onClick,
)

/**
 * Title-only row whose leading and trailing slots both use the chevron drawable.
 */
@Composable
fun ManageCardsBlockContent(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = CellItem(
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    onClick = onClick,
    modifier = modifier,
    title = title,
    shape = RectangleShape,
)

/**
 * The only row here that sets bottomColor, taken from the InitiumTheme surface palette rather than
 * AppTheme.
 */
@Composable
fun NotificationUnavailable(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = CellItem(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    shape = RectangleShape,
    bottomColor = InitiumTheme.colors.surface.lvl1.lvl2.secondary,
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.ic_24_spaced),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    onClick = onClick,
)

/**
 * navigateTo defaults to the instance Koin injects. isAuthorized both goes to the component and
 * drives the shimmer on every row.
 */
@Composable
fun ProfileSettingsContent(
    component: ProfileComponent,
    modifier: Modifier,
    navigateTo: RepositoryProvider = koinInject(),
    isAuthorized: Boolean,
) {
    // Turns the component's state into Compose State, so each state change recomposes this column
    // with fresh values.
    val userState = component.state.subscribeAsState()
    // The context is needed only to build the user verification intent inside the email row's
    // click handler.
    val context = LocalContext.current
    // Reports the outcome of the user verification flow back to the component
    val verificationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The ActivityResult argument is ignored, so the component is notified whatever result
        // code the verification activity returns.
        component.onUserVerificationResult()
    }

    // Keyed on isAuthorized, this runs on the first composition and again only when the flag
    // changes, not on every recomposition.
    LaunchedEffect(isAuthorized) {
        component.onAuthorizationChanged(isAuthorized)
    }

    // Null becomes an empty string here, so the null branch inside EmailBlockContent is never
    // reached from this screen.
    val email = userState.value.email ?: ""
    val userAddress = userState.value.userAddress
    val isAutoPaymentAvailable = userState.value.isAutoPaymentAvailable
    val isChangeSimAvailable = userState.value.isChangeSimAvailable
    val isImeiStatusAvailable = userState.value.isImeiStatusAvailable
    val hideEmailBlock = userState.value.hideEmailBlock
    // clientName is shown only when isClientVerified is exactly true and clientName is non-null. A
    // verified client with a null clientName, or any false or null verification flag, falls back
    // to localization.email.
    val userName = if (userState.value.isClientVerified == true) {
        userState.value.clientName ?: userState.value.localization.email
    } else {
        userState.value.localization.email
    }

    val isClientVerified = userState.value.isClientVerified
    val localization = userState.value.localization

    // Rows are laid out in a fixed order, and optional rows are simply left out rather than hidden
    // in place.
    Column(modifier = modifier) {
        // Every row passes isAuthorized to shimmer with RectangleShape, matching the rectangular
        // shape each CellItem is given.
        UserInfoBlockContent(
            modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
            title = localization.dataAccountWord,
            userName = userName,
            isVerified = isClientVerified,
            onInfoDetailsClick = component::onInfoDetailsClick
        )
        // The address row is shown only for a non-null address, and it gets no click handler.
        if (userAddress != null) {
            UserAddressBlockContent(
                title = localization.addressText,
                modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
                userAddress = userAddress
            )
        }

        // Compared with false rather than negated, so a null hideEmailBlock hides the row just as
        // true does.
        if (hideEmailBlock == false) {
            // The unverified path builds the intent from RepositoryProvider and launches it
            // through verificationLauncher, so the result returns to the callback above.
            EmailBlockContent(
                isVerified = isClientVerified,
                email = email,
                onEmailVerificationClick = component::onEmailClick,
                modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
                onUserVerificationClick = {
                    verificationLauncher.launch(navigateTo.getUserVerificationIntent(context))
                }
            )
        }
        // The documents and manage cards rows are always present, whatever the state flags are.
        DocumentBlock(
            title = localization.documentsText,
            modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
            onClick = component::onDocumentsClick
        )
        ManageCardsBlockContent(
            title = localization.manageCardsText,
            modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
            onClick = component::onManageCardsClick,
        )
        // The flag is nullable, and only an exact true shows the row; false and null both omit it.
        // The same rule applies to the SIM and IMEI rows below.
        if (isAutoPaymentAvailable == true) {
            AutoPaymentBlockContent(
                title = localization.manageAutoPayText,
                modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
                onClick = component::onManageAutoPayClick
            )
        }
        if (isChangeSimAvailable == true) {
            ChangeSimBlock(
                modifier = Modifier.fillMaxWidth().shimmer(isAuthorized, shape = RectangleShape),
                title = localization.changeSimText,
                onClick = component::onChangeSimClick,
            )
        }
        if (isImeiStatusAvailable == true) {
            // No fillMaxWidth is added here because ImeiStatus adds it itself.
            ImeiStatus(
                modifier = Modifier.shimmer(isAuthorized, shape = RectangleShape),
                title = localization.imeiStatusText,
                onClick = component::navigateToImeiStatus,
            )
        }
    }
}

/**
 * A display-only row: the address is the subtitle and no onClick is passed, even though a trailing
 * chevron is drawn.
 */
@Composable
fun UserAddressBlockContent(
    title: String,
    userAddress: String,
    modifier: Modifier = Modifier,
) = CellItem(
    title = title,
    leading = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.vector_home),
        )
    },
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    modifier = modifier,
    subtitle = userAddress,
    shape = RectangleShape,
)

/**
 * The leading slot is a 32dp rounded box holding a person icon, with a badge added for verified
 * users; the title and user name fill the text area.
 */
@Composable
fun UserInfoBlockContent(
    title: String,
    userName: String,
    isVerified: Boolean?,
    onInfoDetailsClick: () -> Unit,
    modifier: Modifier = Modifier,
) = CellItem(
    title = title,
    modifier = modifier,
    subtitle = userName,
    shape = RectangleShape,
    onClick = onInfoDetailsClick,
    trailing = {
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.trailing_24_chevron_right),
        )
    },
    leading = {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = AppTheme.colors.background.defaultColor,
                    shape = AppTheme.shapes.small,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Centred in the 32dp box through the Box contentAlignment.
            Icon(
                contentDescription = null,
                painter = PersonOutlined,
                tint = AppTheme.colors.label.primary,
            )
            // Drawn only when isVerified is exactly true. The 4dp offset applies after alignment,
            // so the 14dp badge overhangs the box's bottom and end edges by up to 4dp.
            if (isVerified == true) {
                // Verification badge in the bottom end corner of the avatar
                Icon(
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .offset(4.dp, 4.dp)
                        .align(Alignment.BottomEnd),
                    painter = CheckCircleFilled,
                    tint = AppTheme.colors.label.positive,
                )
            }
        }
    },
)
