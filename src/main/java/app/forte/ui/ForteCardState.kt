package app.forte.ui

import androidx.compose.runtime.Composable
import java.io.File

/**
 * What the card screen shows: a page the card SDK supplies, the progress bar, the city picker, the
 * profile loading or error screen, and the one-off requests (close, download or share a file, open
 * the system settings, the wallet, support or a link). Each update starts from [defaultState].
 */
data class ForteCardState(
    val view: (@Composable () -> Unit)? = null,
    val showProgressBar: Boolean = false,
    val openSelectCityScreen: Boolean = false,
    val openProfileLoadingScreen: Boolean = false,
    val showErrorScreen: Boolean = false,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val toClose: Boolean = false,
    val toDownload: Boolean = false,
    val fileName: String? = null,
    val base64String: String? = null,
    val fileForShare: File? = null,
    val openSettings: Boolean = false,
    val openWallet: Boolean = false,
    val openSupport: Boolean = false,
    val linkForOpen: String? = null,
    val resultReceived: Boolean = false,
) {
    companion object {
        fun defaultState() = ForteCardState()
    }
}
