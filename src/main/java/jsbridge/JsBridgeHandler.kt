package jsbridge

/**
 * One action of the bridge to the embedded Simply screens: it answers the calls whose action it
 * can handle. A handler names its action either as [actionName] or through [name]; each reads the
 * other, so a handler overrides one of them.
 */
interface JsBridgeHandler {
    val actionName: String get() = name()

    fun name(): String = actionName

    fun canHandle(action: String): Boolean

    fun handle(action: String, payload: Map<String, Any?>): Any?
}
