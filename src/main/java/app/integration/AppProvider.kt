/*
 * Adapts one wrapped source object to two interfaces: get passes the holder's value to
 * ReflectionFactory.forApp, and i doubles the source's own i value.
 */
package app.integration

import codec.DecodingStrategy
import codec.EncodingStrategy
import core.ReflectionFactory
import app.firebase.e_2
import inject.ComponentHolder
import inject.ComponentProvider
import org.bouncycastle.crypto.C_2
import org.bouncycastle.crypto.i_2

class AppProvider(val source: Any): C_2, ComponentProvider {

    override fun get(): Any {
        // The source must be a ComponentHolder whose value is an e_2, or these casts throw
        // ClassCastException.
        return ReflectionFactory.forApp((source as ComponentHolder).value as e_2)
    }

    override fun init(operation: i_2) {
        operation as DecodingStrategy
        throw NullPointerException()
    }

    override fun d(operation: i_2, result: ByteArray, offset: Int) {
        operation as EncodingStrategy
        throw NullPointerException()
    }

    override fun i(): Int {
        // The source must also implement C_2; a source returning 16 gives 32.
        return (source as C_2).i() * 2
    }
}
