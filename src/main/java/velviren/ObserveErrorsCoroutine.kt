/*
 * Collects the view model's action results into an ErrorsCollector, suspending while collecting.
 */
package velviren

suspend fun VelvirenFragment.ObserveErrorsCoroutine() {
    viewModel.actionResultState.collect(ErrorsCollector(this))
}
