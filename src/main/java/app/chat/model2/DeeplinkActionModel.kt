/*
 * Like ActionModel but also carries a url; name and ids go to BaseActionModel.
 */
package app.chat.model2

data class DeeplinkActionModel(
    override val name: String,
    val schemaId: String,
    val stepId: String,
    val buttonId: String,
    val url: String
) : BaseActionModel(name, schemaId, stepId, buttonId)
