/*
 * Holds the outcome of creating a case.
 */
package my.beeline.android.syritro.features.orders.model

/**
 * With no arguments, every field takes its default: result false, no caseId, pending false.
 */
data class SyriTroCaseCreatedDetails(
    val result: Boolean = false,
    val caseId: String? = null,
    val pending: Boolean = false
)
