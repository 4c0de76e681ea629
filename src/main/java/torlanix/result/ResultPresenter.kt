/*
 * Builds the result screen state once, at construction, choosing the icon and translation keys by
 * the isTelco flag. It logs an analytics event on creation, and another when the user returns to
 * main before the supplied callback runs.
 */
package torlanix.result

import app.analytics8.Event
import app.screens3.ScreenNavigator
import torlanix.result.ResultContract.State
import kotlinx.coroutines.flow.MutableStateFlow
import localization.Translator

class ResultPresenter(
  private val localizationManager: Translator,
  private val analyticsReporter: ScreenNavigator,
  isTelco: Boolean,
  private val onBackClick: () -> Unit,
) : ResultContract {

  /**
   * Nothing in this class reassigns the flow, so every key is translated only once, at
   * construction.
   */
  val state2: MutableStateFlow<State> = MutableStateFlow(
    State(
      // drawable resource ids
      iconId = if (isTelco) {
        2131232025
      } else {
        2131231537
      },
      localization = State.Localization(
        buttonLabel = localizationManager.translate("to_main"),
        title = localizationManager.translate(
          if (isTelco) {
            "telco.fix_connectivity.result.title"
          } else {
            "fttb_title_smth_went_wrong"
          }
        ),
        description = localizationManager.translate(
          if (isTelco) {
            "telco.fix_connectivity.result.description"
          } else {
            "technical_problem_error"
          }
        ),
      )
    )
  )

  init {
    analyticsReporter.logEvent(Event("Application_Accepted", emptyMap()))
  }

  /**
   * The event is logged first; the caller-supplied callback then does the actual navigation.
   */
  override fun onReturnToMainClick() {
    analyticsReporter.logEvent(Event("BacktoHome", emptyMap()))
    onBackClick()
  }
}
