/*
 * Models each service method as either a send, backed by a message adapter, or a stream, backed by
 * call and stream adapters; Parameters bundles the adapter factory, converter and annotation
 * source.
 */
package service

import adapter.CallAdapter
import annotations.AnnotationSource
import converter.Converter
import factory.CallAdapterFactory
import websocket.MessageAdapter
import websocket.StreamAdapter

sealed class ServiceMethod {
	class SendMethod(val messageAdapter: MessageAdapter<Any>) : ServiceMethod()
	class StreamMethod(
		val callAdapter: CallAdapter<Any>,
		val streamAdapter: StreamAdapter<Any, Any>
	) : ServiceMethod()

	class Parameters(
		val callAdapterFactory: CallAdapterFactory,
		val converter: Converter,
		val annotationSource: AnnotationSource
	)
}
