package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Body of OnboardingPass that moves a workflow on from its current stage.
 */
data class OnboardingPassRequest(
    @SerializedName("s_customer_workflow_id") val customerWorkflowId: String?,
    @SerializedName("s_workflow_stage_code") val workflowStageCode: String?
)
