/*
 * Holds the fix-diagnostics session status for the recommendations screen and sends analytics
 * events for opening the chat bot and starting diagnostics. The status starts as Unknown and is
 * replaced once, at creation, by the stored preference mapped through WeldeTecStatus.fromValue, so
 * collectors of fixStatus may first see Unknown.
 */
package my.beeline.android.syritro.features.recommendations

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

internal class SyriTroRecommendationsViewModel(
    private val preferences: Preferences,
    private val analytics: AnalyticsReporter,
) : BaseViewModel() {

    private val mutableStatus = MutableStateFlow<WeldeTecStatus>(WeldeTecStatus.Unknown)
    val fixStatus: StateFlow<WeldeTecStatus> = mutableStatus.asStateFlow()

    /**
     * The preference is read a single time per ViewModel instance, so later changes to it are not
     * picked up here.
     */
    init {
        viewModelScope.launch {
            preferences.weldeTecSessionStatus.let { value ->
                mutableStatus.update { WeldeTecStatus.fromValue(value) }
            }
        }
    }

    fun reportOpenChatBot() {
        // The event bundle uses the stored subAccount as its key, paired with a null value.
        analytics.reportEvent(Event("FIX_DIAGNOSTICS_CHATBOT", bundleOf(preferences.subAccount to null)))
    }

    fun reportStartDiagnostics() {
        analytics.reportEvent(Event("FIX_DIAGNOSTICS_START", bundleOf(preferences.subAccount to null)))
    }

}
