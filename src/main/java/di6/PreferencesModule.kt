/*
 * Koin module that builds a new DateRangePickerComponentFactory on each lookup, with preferences
 * resolved from the graph.
 */
package di6

import daterangepicker.DateRangePickerComponentFactory
import org.koin.core.module.Module
import org.koin.dsl.module

val PreferencesModule: Module = module {
    factory<DateRangePickerComponentFactory> { DateRangePickerComponentFactory(preferences = get()) }
}
