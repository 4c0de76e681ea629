package bridgehandlers

/**
 * One method of the Simply bridge: the Flutter side calls it by [name], and [handle] answers with
 * the result (a Bundle) once it is ready.
 */
interface MethodHandler {
    fun name(): String

    suspend fun handle(method: String, params: Map<String, Any?>): Any?
}
