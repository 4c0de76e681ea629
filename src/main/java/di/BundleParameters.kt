package di

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin parameters holding a screen's arguments bundle, for view models built from them
 * (`by viewModel { bundleParameters(arguments) }`); a missing bundle is passed as null.
 */
fun bundleParameters(arguments: Bundle?): ParametersHolder = parametersOf(arguments)
