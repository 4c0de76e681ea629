/*
 * Wraps one untyped value and serves several interfaces by casting it to the type each call needs,
 * so the constructor that supplied the value decides which methods can succeed. get() needs a
 * ContextModule, onResponse needs an UploadManager and getAnnotations needs an AnnotationSet. The
 * companion builds the not-null failure messages and parses codec strings from a BirthDateLambda
 * reader.
 */
package app.domain.mapper

import android.content.Context
import androidx.work.impl.WorkDatabase
import app.di.modules.ResourceMessages
import app.domain.repository.DataContract
import defaults.DefaultValue
import di.ContextModule
import di.InstanceProvider
import fallback.FallbackHandler
import media.BirthDateLambda
import network.ResponseListener
import network.UploadManager
import reflection.AnnotationHolder
import reflection.AnnotationSet
import shared.ContextAction
import store.StoreFactory
import java.io.IOException

class ProviderHolder(
    var value: Any?
) : AnnotationHolder, ResponseListener, DataContract, InstanceProvider {

    /**
     * A null AnnotationSet fails here with IllegalArgumentException, not later in getAnnotations.
     */
    constructor(annotations: AnnotationSet?) : this((annotations ?: throwNullArgument(0)) as Any)

    constructor(workDatabase: WorkDatabase) : this(workDatabase as Any)

    constructor() : this(null as Any?)

    companion object {
        fun throwNullArgument(i: Int): Nothing {
            // Index 1 describes a null return from getAnnotations and throws
            // IllegalStateException; any other index describes the null annotations constructor
            // argument and throws IllegalArgumentException.
            val s = if (i != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val os = arrayOfNulls<Any>(if (i != 1) 3 else 2)
            if (i != 1) {
                os[0] = "annotations"
            } else {
                os[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (i != 1) {
                os[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                os[1] = "getAnnotations"
            }
            if (i != 1) {
                os[2] = "<init>"
            }
            val s1 = String.format(s, *os)
            throw if (i != 1) IllegalArgumentException(s1) else IllegalStateException(s1)
        }

        // Reads two fields and formats them into a codec string
        fun fromCodecBox(t: BirthDateLambda): ProviderHolder? {
            t.skip(2)
            val u = t.readByte()
            val i = u shr 1
            // i is the first byte without its lowest bit. i1 puts that lowest bit at bit 5 and
            // joins it with bits 3 to 7 of the next byte. For example, bytes 10 and 48 give i = 5
            // and i1 = 6.
            val i1 = (u and 1) shl 5 or (t.readByte() shr 3 and 31)
            val s = when (i) {
                4, 5, 7, 8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null
            }
            // Both numbers are appended after a dot, with a zero added below 10, so i = 5 and i1 =
            // 6 with "dvhe" produce "dvhe.05.06".
            return ProviderHolder(ResourceMessages.builderOf(s).append(if (i < 10) ".0" else ".").append(i).append(if (i1 < 10) ".0" else ".").append(i1).toString())
        }
    }

    override fun get(): Any {
        val appContext = (value as ContextModule).context as Context
        return StoreFactory.create(FallbackHandler(DefaultValue.INSTANCE), ContextAction(2, appContext))
    }

    override fun onResponse(s: String, i: Int, e: IOException, bs: ByteArray, map: Map<String, String>) {
        (value as UploadManager).handleResponse(s, i, e, bs, map)
    }

    override fun getAnnotations(): AnnotationSet {
        // A null value throws IllegalStateException through throwNullArgument(1).
        return (value as AnnotationSet?) ?: throwNullArgument(1)
    }
}
