/*
 * Listens for tutorial requests on the polling state and, for each one, builds a Compose-based
 * spotlight tooltip over the view held in the fragment's popup holder. Each emission creates a
 * fresh PopupController and stores it on the tutorial data. It then attaches the controller's
 * layout and scroll listeners to the popup container and posts the show step to the root view.
 */
package app.ui.handlers

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.payments.tutorial.TutorialContent
import app.payments.tutorial.TutorialHighlight
import app.tooltip.PopupController
import app.tooltip.PopupShowRunnable
import kotlinx.coroutines.flow.FlowCollector

object TutorialObserveCoroutine {
    // Shows the quick actions tutorial tooltip whenever the state asks for it, while the view is started.
    suspend fun observe(fragment: DorteDorServiceCategoriesFragment) {
        val state = fragment.pollingController.state.value
        state.showTutorialEvent
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(TutorialEmitter(fragment))
    }

    class TutorialEmitter(private val fragment: DorteDorServiceCategoriesFragment) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // Throws ClassCastException if the holder does not contain a TutorialHighlight when
            // the event arrives.
            val holderValue = fragment.popupHolder.value as TutorialHighlight
            val tutorialData = holderValue.target
            val context = tutorialData.component1().context
            // If the host view has no context, nothing is shown and no controller is stored.
            if (context != null) {
                val context2 = ComposeView(context)
                context2.setContent {
                    TutorialContent(tutorialData)
                }
                val popupController = PopupController(
                    spotlightInfo = tutorialData.getTutorialData(),
                    context = context,
                    composeView = context2,
                    spotlightHost = tutorialData.component1(),
                    spotlightBounds = tutorialData.component2()
                )
                // The controller is stored before the dismissed check, so the tutorial data refers
                // to the new controller even when it is not shown.
                tutorialData.popup = popupController
                if (popupController.dismissed) {
                    // This exception propagates out of collect and ends observe.
                    throw IllegalArgumentException("Tooltip has been dismissed.")
                } else {
                    val view = popupController.container
                    val viewTreeObserver = view?.viewTreeObserver
                    // Both listeners go on the container's tree observer. A null container skips
                    // them without any error.
                    viewTreeObserver?.addOnGlobalLayoutListener(popupController.layoutListener)

                    val view2 = popupController.container
                    val viewTreeObserver2 = view2?.viewTreeObserver
                    viewTreeObserver2?.addOnGlobalLayoutListener(popupController.scrollListener)

                    val rootView = popupController.rootView
                    // Posting defers the show to a later turn of the main loop. A null root view
                    // means the tooltip is never shown.
                    rootView?.post(PopupShowRunnable(popupController))
                }
            }
        }
    }
}
