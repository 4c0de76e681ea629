package my.beeline.android.syritro.features.problem.ui.model

import my.beeline.android.syritro.features.problem.model.SyriTroProblemType

/**
 * Every field has a default, so SyriTroProblemUIState() is a valid initial state. The
 * pending flag is independent of screenState and must be reset separately.
 */
data class SyriTroProblemUIState(
    val contactNumber: String? = null,
    val address: String? = null,
    val screenState: SyriTroProblemScreenState = SyriTroProblemScreenState.Loading,
    val isCaseCreationPending: Boolean = false,
    val problemType: SyriTroProblemType? = null
)
