package app.mapping

import android.util.Log
import app.onboarding.WorkflowStatus

/**
 * Maps the server's workflow status text to a WorkflowStatus. The match is exact and
 * case-sensitive; any other text is UNDEFINED_STATUS_CODE. Every result is logged under the
 * "ONBOARDING" tag.
 */
fun toWorkflowStatus(value: String): WorkflowStatus {
    return when (value) {
        "FAILURE" -> WorkflowStatus.FAILURE
        "INPROCESS" -> WorkflowStatus.IN_PROCESS
        "COMPLETE" -> WorkflowStatus.COMPLETE
        else -> WorkflowStatus.UNDEFINED_STATUS_CODE
    }.also {
        Log.d("ONBOARDING", it.toString())
    }
}
