/*
 * Pairs two b_2 serializers into a T_2. nullable casts a serializer whose descriptor.b() holds,
 * and wraps any other in i0_2.
 */
package serialization

import gh.b_2
import kh.T_2
import kh.i0_2

public fun pairSerializer(keySerializer: b_2<*>, valueSerializer: b_2<*>): T_2<*, *> =
    T_2(keySerializer, valueSerializer)

@Suppress("UNCHECKED_CAST")
public fun <T : Any> b_2<T>.nullable(): b_2<T?> =
    if (descriptor.b()) this as b_2<T?> else i0_2(this)
