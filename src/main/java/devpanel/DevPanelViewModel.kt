/*
 * Builds the developer panel's whole initial screen state once, while the view model is being
 * constructed. That state holds the signing-certificate fingerprint, one row for each backend
 * environment with its stored and default URLs, and the three theme choices. Mutable flows stay
 * internal and are exposed read-only as uiState and theme. The theme flow keeps no replay, so
 * values emitted while nothing is collecting are dropped.
 */
package devpanel

import android.content.pm.PackageManager
import app.endpoint.Endpoint.CustomEndpoint
import app.endpoint.Environment2
import app.endpoint.Endpoint.PredefinedEndpoint
import app.endpoint.findByUrl
import app.environment.Storage
import app.holder3.SignatureFailure
import app.holder3.SignatureSuccess
import app.theme.ThemeMode
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import navigation4.Router
import app.config3.OdpSettings
import ui.models.BuildUiInfo
import ui.models.EnvironmentUiModel
import ui.models.ThemeUiModel
import java.security.MessageDigest
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DevPanelViewModel(
    internal val component: DevPanelComponent,
    internal val resourceProvider: Storage,
    private val config: Router,
    internal val storage: OdpSettings
) : ScopedViewModel() {
    /**
     * This initializer calls createContentState, which reads package info and stored URLs
     * synchronously on whatever thread constructs the view model.
     */
    internal val contentState: MutableStateFlow<DevPanelScreenState.State> = createContentState()
    val uiState: StateFlow<DevPanelScreenState.State> = contentState.asStateFlow()
    internal val themeFlow: MutableSharedFlow<ThemeMode> = MutableSharedFlow()
    val theme: SharedFlow<ThemeMode> = themeFlow.asSharedFlow()

    /**
     * Each part of the state is computed independently, and any failure reading the signature
     * becomes SignatureFailure rather than propagating.
     */
    private fun createContentState(): MutableStateFlow<DevPanelScreenState.State> {
        val context = component.appInfo.contextHolder.context
        // Colon-separated, upper-case SHA-256 fingerprint of the first signing certificate
        val signatureInfo = try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signature = packageInfo.signatures
            // A null or empty signature array is treated the same as an exception.
            if (signature == null || signature.isEmpty()) {
                SignatureFailure
            } else {
                // Only the first certificate is fingerprinted, even if several are present.
                val result = signature[0]
                val md = MessageDigest.getInstance("SHA256")
                md.update(result.toByteArray())
                val digest = md.digest()
                val sb = StringBuilder()
                for (i in digest.indices) {
                    if (i > 0) sb.append(":")
                    // Masking with 0xFF turns a signed byte into 0..255 before hex conversion. For
                    // example, bytes 0x0A and 0xFF become "0a:ff", then "0A:FF" after uppercasing.
                    val hex = Integer.toHexString(digest[i].toInt() and 0xFF)
                    if (hex.length == 1) sb.append("0")
                    sb.append(hex)
                }
                SignatureSuccess(sb.toString().uppercase())
            }
        } catch (e: Exception) {
            SignatureFailure
        }
        val buildUiInfo = BuildUiInfo(when (signatureInfo) {
            is SignatureSuccess -> signatureInfo.signature
            // On failure, the info row shows this fixed fallback message in place of a
            // fingerprint.
            SignatureFailure -> "Не удалось получить подпись"
        })
        // The order of this list fixes the order of the environment rows.
        val environments = listOf(
                Environment2.TelcoEnvironment.instance, Environment2.MessengerEnvironment.instance, Environment2.DorteDorEnvironment.instance, Environment2.ChatbotEnvironment.instance, Environment2.MainSiteEnvironment.instance, Environment2.PartnersEnvironment.instance, Environment2.MobileIdEnvironment.instance, Environment2.AlneviaMusicEnvironment.instance).map {
            // The stored URL for each environment is matched back to one of its endpoints, so an
            // unknown URL can resolve to CustomEndpoint.
            val currentUrl = resourceProvider.load(it)
            val currentEndpoint = it.findByUrl(currentUrl)
            // The custom URL text is filled only when the match is CustomEndpoint, and is ""
            // otherwise. The default URL comes from the first PredefinedEndpoint, or is "" when
            // the environment has none.
            EnvironmentUiModel(it, currentEndpoint, (if (currentEndpoint == CustomEndpoint) currentUrl else null) ?: "", (it.endpoints.find { endpoint -> endpoint is PredefinedEndpoint } as? PredefinedEndpoint)?.url ?: "", false, false)
        }
        val currentTheme = component.themeSource.store.settings.currentTheme()
        // At most one entry is marked selected, and exactly one when the stored theme is SYSTEM,
        // LIGHT or DARK.
        val themes = listOf(ThemeUiModel("Системная", ThemeMode.SYSTEM, currentTheme == ThemeMode.SYSTEM), ThemeUiModel("Светлая", ThemeMode.LIGHT, currentTheme == ThemeMode.LIGHT), ThemeUiModel("Темная", ThemeMode.DARK, currentTheme == ThemeMode.DARK))
        val initialState = DevPanelScreenState.State(buildUiInfo, themes, environments)
        return MutableStateFlow(initialState)
    }

    /**
     * Carries the same four values the constructor takes, in the same order.
     */
    class Dependencies(val component: DevPanelComponent, val resourceProvider: Storage, val config: Router, val storage: OdpSettings)
}
