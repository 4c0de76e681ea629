package service

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import platform.Platform
import runtime.RuntimePlatform
import websocket.Qos

class ServiceProxyHandler(
	val platform: Platform,
	val serviceClass: Class<*>,
	val config: ServiceConfig
) : InvocationHandler {

	override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
		// If there are no arguments, it is a null reference.
		val arguments = args ?: arrayOf()
		// Default methods on the interface are run by the runtime platform
		if ((platform.runtimePlatform as RuntimePlatform).isDefaultMethod(method)) {
			return (platform.runtimePlatform as RuntimePlatform).invokeDefaultMethod(method, serviceClass, proxy!!, arguments)
		}

		val isSameClass = method.declaringClass == Any::class.java
		// For Any's method, we will just execute it on our own
		if (isSameClass) {
			if (method.name == "equals" && arrayOf<Class<*>>(Any::class.java)
						.contentEquals(method.parameterTypes)) {
				// Proxy equality is identity. arguments[0] exists because the signature is
				// equals(Any).
				return proxy === arguments[0]
			}
			if (method.name == "toString" && method.parameterTypes.isEmpty()) {
				return "Scarlet service implementation for ${serviceClass.name}"
			}
			if (method.name == "hashCode" && method.parameterTypes.isEmpty()) {
				// The hash follows the shared config object rather than the proxy itself.
				return config.hashCode()
			}
			throw IllegalStateException("Cannot execute $method")
		}

		val serviceMethod = config.serviceMethods[method]
				?: throw IllegalStateException("Stub method not found")
		return when (serviceMethod) {
			is ServiceMethod.SendMethod -> {
				// A send converts exactly one value into an outgoing message.
				if (arguments.size != 1) throw IllegalArgumentException("Send method only take one argument")
				send(serviceMethod, arguments[0])
			}
			is ServiceMethod.StreamMethod -> {
				if (arguments.isNotEmpty()) throw IllegalArgumentException("Receive method only take zero argument")
				config.connection.receive(serviceMethod)
			}
		}
	}

	// Sends through the current session's web socket; false when no web socket is open
	private fun send(sendMethod: ServiceMethod.SendMethod, data: Any): Boolean {
		val connection = config.connection
		// Locking the connection keeps the session read and the send together against other
		// callers locking it.
		synchronized(connection) {
			val message = sendMethod.messageAdapter.toMessage(data)
			// Throws IllegalStateException when the connection holds no session.
			val session = checkNotNull(connection.state.session)
			val webSocket = session.webSocket ?: return false
			return webSocket.send(message, Qos.Default)
		}
	}
}
