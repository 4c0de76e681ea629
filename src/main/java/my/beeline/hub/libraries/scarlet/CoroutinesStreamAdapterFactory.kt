package my.beeline.hub.libraries.scarlet

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Lets a Scarlet service declare its @Receive streams as kotlinx Flow: each collection subscribes
 * to the socket's stream.
 */
class CoroutinesStreamAdapterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any> = when (type.getRawType()) {
        Flow::class.java -> FlowStreamAdapter()
        else -> throw IllegalArgumentException("$type is not supported by this StreamAdapter")
    }

    private class FlowStreamAdapter : StreamAdapter<Any, Any> {
        override fun adapt(stream: Stream<Any>): Any = stream.asFlow()
    }
}
