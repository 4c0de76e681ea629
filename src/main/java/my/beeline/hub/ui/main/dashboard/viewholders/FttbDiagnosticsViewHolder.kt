/*
 * Renders a dashboard card that invites the user to start a diagnostic, filling its title,
 * subtitle and button text from localized strings and passing button taps to the callback carried
 * by the bound model. LocalizationManager is injected lazily through Koin, and the layout binding
 * is created once when the holder is built.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.databinding.ItemFttbDiagnosticsBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class FttbDiagnosticsViewHolder(view: View) : DisplayViewHolder(view) {

    private val localizationManager: LocalizationManager by inject()
    private val binding = ItemFttbDiagnosticsBinding.bind(view)

    /**
     * The model holds only the callback, so as a data class two models are equal only when they
     * hold the same lambda instance.
     */
    @StabilityInferred(parameters = 1)
    data class FttbDiagnosticsModel(
        val onOpenDiagnosticsClick: () -> Unit
    ) : DisplayItem()

    override fun bind(item: Any, position: Int) {
        binding.startDiagnosticTitle.text = localizationManager.getString("syritro.diagnostic.dashoard.list.item.diagnostic.title")
        binding.startDiagnosticSubtitle.text = localizationManager.getString("syritro.diagnostic.dashoard.list.item.diagnostic.description")
        // The label is uppercased after lookup, so the stored translation can be in any case.
        binding.startDiagnosticButton.text = localizationManager.getString("syritro.diagnostic.dashoard.list.item.diagnostic.start").uppercase()
        // The cast runs at tap time, so an item of another type binds without error and throws
        // ClassCastException only when the button is clicked.
        binding.startDiagnosticButton.setOnClickListener {
            (item as FttbDiagnosticsModel).onOpenDiagnosticsClick()
        }
    }

}
