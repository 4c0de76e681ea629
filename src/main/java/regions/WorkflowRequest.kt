/*
 * Gson request body naming a customer workflow, its stage code and its workflow data; any of these
 * fields may be null.
 */
package regions

import com.google.gson.annotations.SerializedName

data class WorkflowRequest(
	@SerializedName("s_customer_workflow_id") val customerWorkflowId: String?,
	@SerializedName("s_workflow_stage_code") val workflowStageCode: String?,
	@SerializedName("workflow_data") val workflowData: String?
)
