/*
 * Open base class for actions; only name is stored as a property.
 */
package app.chat.model2

open class BaseActionModel(
    open val name: String,
    schemaId: String,
    stepId: String,
    buttonId: String
)
