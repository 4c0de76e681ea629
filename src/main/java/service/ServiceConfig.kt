/*
 * Pairs the lookup from reflected Method to ServiceMethod with the connection; Builder only
 * carries platform, connection and method parameters.
 */
package service

import connection.ServiceConnection
import java.lang.reflect.Method
import runtime.RuntimePlatform

class ServiceConfig(
	val serviceMethods: Map<Method, ServiceMethod>,
	val connection: ServiceConnection
) {

	class Builder(
		val runtimePlatform: RuntimePlatform,
		val connection: ServiceConnection,
		val parameters: ServiceMethod.Parameters
	)
}
