/*
 * Data class holding an action's name and three ids, passed to BaseActionModel.
 */
package app.chat.model2

data class ActionModel(
    override val name: String,
    val schemaId: String,
    val stepId: String,
    val buttonId: String
) : BaseActionModel(name, schemaId, stepId, buttonId)
