/*
 * Keeps the fragment's button enabled state in step with the view model's channel.
 */
package app.transport.route

suspend fun TransportRouteFragment.observeViewModelLambda() =
    viewModel.buttonEnabledFlow.collect { isButtonEnabled -> binding.button.isEnabled = isButtonEnabled }
