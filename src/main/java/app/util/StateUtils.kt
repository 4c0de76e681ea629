/*
 * Implements several single-method interfaces, with the behaviour picked by kind, and gathers
 * static helpers for composer calls, text building, algorithm registration and parcel writing. The
 * two extra constructors keep neither argument and only fix kind at 9 or 10. Only apply_2 tells
 * kinds apart: kind 0 gives null, and every other kind reports whether the list holds true.
 */
package app.util

import android.os.Parcel
import com.google.gson.internal.ObjectConstructor
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import java.util.ArrayDeque

/** Small static helpers plus single-method implementations selected by [kind]. */
class StateUtils : r.a_2, com.zalderio.flycommons.e_2, ObjectConstructor<Any>, j3.n_2.a_2 {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(source: q3.b_2.a_2, extra: g3.r_2) : this(9)
    constructor(source: q3.b_2.a_2) : this(10)

    override fun invoke(o: Any?) {
        val listener = o as q3.b_2
        when (kind) {
            9 -> listener.javaClass
            else -> listener.javaClass
        }
    }

    override fun apply_2(o: Any?): Any? {
        // For kinds other than 0 a null list throws; [false, true] gives true and an empty list
        // gives false.
        val list = o as List<*>?
        return when (kind) {
            0 -> null
            else -> list!!.contains(true)
        }
    }

    override fun construct(): Any {
        // Each call gives a new empty deque, so built objects never share one.
        return ArrayDeque<Any>()
    }

    override fun d(map: HashMap<*, *>, flag: Boolean) {
        // unused
    }

    companion object {
        /** Creates a new holder and stores it as the composer's remembered value. */
        @JvmStatic
        fun createHolder(composer: androidx.compose.runtime.i_2): j0.k_2 {
            val k = j0.k_2()
            composer.r(k)
            return k
        }

        @JvmStatic
        fun restoreValue(i: Int, composer: androidx.compose.runtime.i_2, z: Boolean): Any? {
            composer.W(z)
            composer.N(i)
            return composer.y()
        }

        /** Appends the value and the separator to [builder] and returns the whole text. */
        @JvmStatic
        fun appendWithSeparator(value: Long, separator: String, builder: StringBuilder): String {
            // The builder itself is changed too: builder "a", value 5 and separator "," give
            // "a5,".
            builder.append(value)
            builder.append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun buildString(value: Long, prefix: String, separator: String): StringBuilder {
            val sb = StringBuilder(prefix)
            sb.append(value)
            sb.append(separator)
            return sb
        }

        /** Registers two algorithm entries and returns a fresh builder for the caller. */
        @JvmStatic
        fun addAlgorithmPair(key1: String, value1: String, key2: String, value2: String, provider: ConfigurableProvider): StringBuilder {
            // Both entries are registered in order; the returned builder is empty and not tied to
            // the provider.
            provider.addAlgorithm(key1, value1)
            provider.addAlgorithm(key2, value2)
            return StringBuilder()
        }

        @JvmStatic
        fun writeIntAndBoolean(parcel: Parcel, flags: Int, value: Boolean?) {
            parcel.writeInt(flags)
            // flags is already written when a null value throws here, so the parcel is left with
            // one int.
            parcel.writeInt(if (value!!) 1 else 0)
        }

        @JvmStatic
        fun setFlags(composer: androidx.compose.runtime.i_2, z: Boolean, hasFlag: Boolean, i: Int) {
            // The same W then N order as restoreValue, with two W calls and no y read.
            composer.W(z)
            composer.W(hasFlag)
            composer.N(i)
        }
    }
}
