/*
 * Wraps a list of SolsaRix items as one immutable value.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

data class SolsaRixList(
		val data: List<SolsaRix>,
)
