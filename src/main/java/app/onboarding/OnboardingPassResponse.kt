package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Answer of OnboardingPass: the workflow, the stage it moved to and its status as text.
 */
data class OnboardingPassResponse(
    @SerializedName("s_customer_workflow_id") val customerWorkflowId: String?,
    @SerializedName("s_workflow_stage_code") val workflowStageCode: String?,
    @SerializedName("s_workflow_status") val workflowStatusValue: String,
    @SerializedName("s_workflow_message") val workflowMessage: String?
)
