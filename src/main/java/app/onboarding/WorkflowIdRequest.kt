package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Body that names one client-pass workflow.
 */
data class WorkflowIdRequest(
    @SerializedName("s_customer_workflow_id") val customerWorkflowId: String
)
