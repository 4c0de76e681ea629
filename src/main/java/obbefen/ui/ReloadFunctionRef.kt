package obbefen.ui

import my.beeline.hub.feature.elmetix.ObbeFenComponent

/**
 * Returns the component's refresh bound as a no-argument callback.
 */
internal fun ReloadFunctionRef(viewModel: ObbeFenComponent): () -> Unit = viewModel::refresh
