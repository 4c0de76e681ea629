/*
 * Collects the view model's autopayment state into a VelvirenCollector, suspending while
 * collecting.
 */
package velviren

suspend fun VelvirenFragment.ObserveVelvirenCoroutine() {
    viewModel.autopaymentState.collect(VelvirenCollector(this))
}
