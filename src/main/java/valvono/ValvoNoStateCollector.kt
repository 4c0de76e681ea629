package valvono

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.R
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.identification.valvono.ValvoNoFragment

internal class ValvoNoStateCollector(
    private val fragment: ValvoNoFragment
) : FlowCollector<ValvoNoViewModel.IdentificationUiState> {
    /**
     * Runs for every state emission; navigation happens only when the scan result's first action
     * has a URL.
     */
    override suspend fun emit(value: ValvoNoViewModel.IdentificationUiState) {
        // Update loading state
        fragment.isLoadingState.value = value.isLoading

        // Get the doc scan result from the state
        val fieldModel = value.valvoNoResult

        // If there is no result, return
        if (fieldModel == null) return

        // Get its first action button
        val idButton = fieldModel.actions?.firstOrNull()

        // Navigate only when the button has a URL
        if (idButton?.url == null) return

        // Else navigate to IdentificationScreenActionScreen
        // Get Navigator
        val navigator = findNavController(fragment)

        // Create a bundle with the identification action as argument
        navigator.navigate(
            R.id.action_valvoNoFragmentFirstLvl_to_IdentificationScreenActionScreen,
            // Short number purchase is sent as number purchase
            bundleOf(
                Pair("IDENTIFICATION_ACTION", fragment.titleLazy.value.let {
                    // Any other title, including null, is passed through unchanged as the action
                    // argument.
                    if (it == "SHORT_NUMBER_PURCHASE") "NUMBER_PURCHASE" else it
                })
            )
        )
    }
}
