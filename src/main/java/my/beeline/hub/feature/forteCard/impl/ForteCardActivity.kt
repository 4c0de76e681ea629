/*
 * Hosts a Compose screen for the card flow whose content is driven entirely by the view model's
 * ForteCardState. The state flow is collected in onCreate, and each new value recomposes
 * AuthScreen. AuthScreen turns the state's flags and nullable fields into screens (city search,
 * profile loading, error) and into platform actions (PDF sharing, settings, store pages, links).
 * User input from those screens goes back to the view model, which emits the next state.
 */
package my.beeline.hub.feature.forteCard.impl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.designsystem.theme.Theme
import app.analytics3.AnalyticsTracker
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.coredata.models.ImmutableList
import app.design.component.ScreenBlockingProgressBarContent
import forte.card.ForteCardViewModel
import org.koin.android.ext.android.inject
import q5.openAppInStore
import app.forte.ui.ForteCardState
import app.forte.ui.ForteErrorScreen
import app.forte.ui.ProfileLoadingScreen
import app.forte.ui.SelectCityScreen

class ForteCardActivity : AppCompatActivity() {

    private val repository: AnalyticsTracker by inject()
    internal val viewModel: ForteCardViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repository.onScreenVisited(context = this)
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContent {
            Theme {
                AuthScreen(viewModel._ForteCardStateFlow.collectAsState().value)
            }
        }
    }

    /**
     * Runs on every recomposition, so each flag-driven side effect below (finish, wallet, support,
     * links) fires again whenever the state is recomposed while its flag is still set.
     */
    @Composable
    fun AuthScreen(state: ForteCardState) {
        // The LaunchedEffect is keyed on the view itself, so the screen visit is logged once per
        // distinct view value rather than on every recomposition.
        state.view?.let {
            it.invoke()
            LaunchedEffect(it) { repository.onScreenVisited(context = this@ForteCardActivity) }
        }
        // Each flag is checked on its own, so the progress overlay can be drawn together with
        // whichever other screens are set.
        if (state.showProgressBar) {
            ScreenBlockingProgressBarContent(modifier = Modifier.fillMaxSize())
        }
        if (state.openSelectCityScreen) {
            // The query is read through a read-only view of searchQuery, so this screen can only
            // change it through onSearch.
            SelectCityScreen(
                results = ImmutableList(
                    viewModel.searchResultsFlow
                        .collectAsState()
                        .value
                ),
                searchQuery = viewModel.searchQuery
                    .asStateFlow()
                    .collectAsState()
                    .value,
                onSearch = viewModel::onSearch,
                onBack = { viewModel.onBackClick() },
                onSelectCity = viewModel::onSelectCity,
                modifier = null
            )
        }
        if (state.openProfileLoadingScreen) {
            ProfileLoadingScreen(null)
        }
        // isErrorWithCode is true only when the state carries a non-null errorCode.
        if (state.showErrorScreen) {
            ForteErrorScreen(
                onRetry = { viewModel.onRetryClick() },
                onClose = { viewModel.onCloseErrorClick() },
                modifier = Modifier.fillMaxSize(),
                errorMessage = state.errorMessage,
                isErrorWithCode = state.errorCode != null
            )
        }
        if (state.toClose) finish()
        // Keying the effect on the file means the chooser opens once per distinct file, not on
        // every recomposition.
        state.fileForShare?.let { file -> LaunchedEffect(file) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this@ForteCardActivity, packageName + ".provider", file)
                )
                // Without this grant, the receiving app could not read the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "application/pdf"
            }
            startActivity(Intent.createChooser(sendIntent, null))
        } }
        // The Unit key runs this once while the flag stays set; it runs again only if the flag
        // leaves and re-enters composition.
        if (state.openSettings) LaunchedEffect(Unit) { startActivity(Intent(Settings.ACTION_SETTINGS)) }
        if (state.openWallet) this.openAppInStore(packageName = "com.google.android.apps.walletnfcrel")
        if (state.openSupport) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support_bot"))

            // If no installed app handles the link, the catch falls back to the store page of a
            // messaging app.
            try {
                startActivity(intent, null)
            } catch (e: Exception) {
                openAppInStore(packageName = "org.telegram.messenger")
            }
        }
        state.linkForOpen?.let { link ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))

            // Any link the state supplies is opened the same way, with a browser's store page as
            // the fallback.
            try {
                startActivity(intent, null)
            } catch (e: Exception) {
                openAppInStore(packageName = "com.android.chrome")
            }
        }
    }
}
