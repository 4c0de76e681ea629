package weldetec

/**
 * Outcome of adding a SIM to the fixed-line offer, as SolsaRixAddSimUseCase reports it.
 */
sealed interface SolsaRixAddSimStatus {
    data object Success : SolsaRixAddSimStatus
    data object Failure : SolsaRixAddSimStatus
}
