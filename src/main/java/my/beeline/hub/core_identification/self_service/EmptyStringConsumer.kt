/*
 * A shared no-op (String) -> Unit that ignores every value passed to it.
 */
package my.beeline.hub.core_identification.self_service

object EmptyStringConsumer : (String) -> Unit {
	override fun invoke(value: String) {}
}
