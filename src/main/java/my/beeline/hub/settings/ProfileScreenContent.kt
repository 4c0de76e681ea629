package my.beeline.hub.settings

import androidx.compose.runtime.Composable

/** The profile page's header: the client's initials, name, IIN and verification from the shared view model. */
@Composable
internal fun ProfileFragment.ProfileScreenContent() {
    SettingsHeaderScreen(
        lm = localizationManager,
        notificationsOn = viewModel.notificationsEnabled ?: true,
        clientInitials = viewModel.clientInitials,
        clientName = viewModel.clientFullName,
        clientIIN = viewModel.clientIIN,
        isVerified = viewModel.isClientVerified,
        isNonBeeline = false,
        onHeaderClick = {}
    )
}
