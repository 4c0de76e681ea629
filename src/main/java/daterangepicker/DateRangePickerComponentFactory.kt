/*
 * Builds date range picker components for a confirmation flow. Each one gets the factory's
 * preferences, which set its locale, and the callback passed to create becomes that component's
 * output.
 */
package daterangepicker

import com.arkivanov.decompose.ComponentContext
import confirmation.ConfirmationComponent.ConfirmationComponentFactory
import confirmation.ConfirmationComponent.ConfirmationState
import my.beeline.hub.data.preferences.Preferences

class DateRangePickerComponentFactory(
    private val preferences: Preferences
) : ConfirmationComponentFactory {

    override fun create(
        componentContext: ComponentContext,
        callback: (ConfirmationState) -> Unit
    ): DefaultDateRangePickerComponent = DefaultDateRangePickerComponent(componentContext, callback, preferences)

}
