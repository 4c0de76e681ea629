/*
 * Contract for a presenter that also renders slot content. A factory builds it from a
 * ComponentContext, and it exposes retry and continue callbacks. Its State bundles loading, error,
 * web view, status and action data for rendering.
 */
package app.imei

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
interface LormeNoContract : SlotContentRenderer {

    fun onRetry()

    fun onContinue()

    interface PresenterFactory {
        fun createPresenter(context: ComponentContext): LormeNoContract
    }

    enum class StatusColor { WHITE, GREY, BLACK }

    data class ErrorData(val title: String?, val subtitle: String?,
                         val buttonText: String?, val deeplink: String?
    )

    data class StatusData(
        val statusId: String? = null,
        val statusTitle: String? = null,
        val statusSubtitle: String? = null,
        val status: StatusColor? = null
    )

    /**
     * Flags and payloads are independent: nothing here ties showError to errorData, or
     * loadUrlInWebView to urlToLoad being non-null.
     */
    data class State(
        val appBarText: String,
        val localization: Localization,
        val isLoading: Boolean,
        val showError: Boolean,
        val loadUrlInWebView: Boolean,
        val urlToLoad: String?,
        val statusData: StatusData?,
        val errorData: ErrorData?,
        val actions: ImmutableList<LormeNoAction>?
    ) {
        data class Localization(val goToMainText: String)
    }}
