/*
 * Gathers static helpers for Compose theming, OpenGL model-matrix transforms, little-endian byte
 * packing, throwing exceptions and building string maps, plus an instance side that acts as a Play
 * services RemoteCall. The type field picks which measurement value getTypedValue returns, and the
 * AppSetSource constructor fixes it to 13. accept casts its two arguments to the app-set client
 * and a task completion source, wraps the completion source in a binder stub, and sends a request
 * parcel with that stub over the service binder.
 */
package app.firebase

import android.opengl.Matrix
import android.os.Parcel
import androidx.compose.runtime.Composable
import android.os.IBinder
import androidx.compose.ui.res.colorResource
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.appset.zzd as AppSetServiceClient
import com.google.android.gms.internal.appset.zzg as AppSetServiceProxy
import com.google.android.gms.internal.appset.zzp as AppSetSource
import com.google.android.gms.appset.zza
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.measurement.l6_2
import app.config4.AppSettings
import com.google.android.gms.tasks.TaskCompletionSource
import theme.LocalAppTypography as LocalTypography
import theme.AppTypography as Typography

/**
 * type is read only by getTypedValue, where 4 and 5 have their own branches and any other value
 * takes the default branch.
 */
class AppUtils(@JvmField val type: Int) : RemoteCall<Any, Any> {
    companion object {
        @JvmStatic
        @Composable
        fun getTypography(): Typography {
            // Reads a composition local, so it can only be called during composition.
            return LocalTypography.current
        }

        @JvmStatic
        fun getThreadId(): Long {
            return Thread.currentThread().id
        }


        /**
         * The Color's packed bits are returned as a Long, not as a Color object.
         */
        @JvmStatic
        @Composable
        fun getBackgroundPrimaryColor(): Long {
            // Color resource id
            return colorResource(2131099713).value.toLong()
        }

        /**
         * Rotate a model matrix by the given angle.
         *
         * @param matrix the array containing the model matrix.
         * @param angle the angle to rotate the model matrix.
         */
        @JvmStatic
        fun applyRotation(angle: Float, matrix: FloatArray) {
            // Matrix.translateM and rotateM post-multiply, so a point is shifted by -0.5, rotated
            // about z and shifted back: it rotates about (0.5, 0.5). With 90 degrees, (1, 0.5)
            // becomes (0.5, 1).
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
            Matrix.rotateM(matrix, 0, angle, 0f, 0f, 1f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
        }

        /**
         * Flip a model matrix vertically around its center.
         *
         * @param matrix the array containing the model matrix.
         */
        @JvmStatic
        fun applyVerticalFlip(matrix: FloatArray) {
            // Same pattern with a y scale of -1, which maps y to 1 - y about the line y = 0.5; for
            // example y = 0.2 becomes 0.8.
            Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
            Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
            Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
        }

        @JvmStatic
        fun createOperatorValueMap(
            operator: String?,
            value: String?,
        ): Map<String, String?> {
            // Null arguments are kept as null values, not dropped.
            return mapOf(
                "operator" to operator,
                "value" to value,
            )
        }

        @JvmStatic
        fun writeLongLittleEndian(
            i: Int,
            l: Long,
            bArr: ByteArray,
        ) {
            // The lowest byte goes first, at index i. For l = 0x0102, bArr[i] is 0x02, bArr[i+1]
            // is 0x01 and the other six are 0. Indexes i to i+7 must fit in bArr.
            bArr[i] = (l and 255).toByte()
            bArr[i + 1] = ((l shr 8) and 255).toByte()
            bArr[i + 2] = ((l shr 16) and 255).toByte()
            bArr[i + 3] = ((l shr 24) and 255).toByte()
            bArr[i + 4] = ((l shr 32) and 255).toByte()
            bArr[i + 5] = ((l shr 40) and 255).toByte()
            bArr[i + 6] = ((l shr 48) and 255).toByte()
            bArr[i + 7] = ((l shr 56) and 255).toByte()
        }

        /**
         * These helpers never return normally, even though the declared return type is Unit.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIndexOutOfBounds(message: String) {
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun throwNoSuchElement(message: String) {
            throw NoSuchElementException(message)
        }

        @JvmStatic
        fun buildQueryParams(
            city: String? = null,
            text: String? = null,
            code: String? = null,
            type: String? = null,
            value: String? = null,
            route: String? = null,
        ): Map<String, String?> {
            // Only the exact, case-sensitive "KAZ" is replaced; null and any other city pass
            // through unchanged.
            val mappedCity =
                if (city == "KAZ") "other" else city

            return mapOf(
                "city" to mappedCity,
                "text" to text,
                "code" to code,
                "type" to type,
                "value" to value,
                "route" to route,
            )
        }

    }

    fun getTypedValue(): Any? {
        return when (type) {
            4 -> {
                (k6_2.b.a.a as l6_2).c()
            }

            5 -> {
                val settings = AppSettings.ENTRIES
                k5_2.b.get().J()
            }
            else -> {
                val settings = AppSettings.ENTRIES
                k5_2.b.get().T().toInt()
            }
        }
    }

    /**
     * The source argument is ignored; since 13 is neither 4 nor 5, getTypedValue takes its default
     * branch.
     */
    constructor(source: AppSetSource) : this(13)

    override fun accept(t: Any, u: Any) {
        val client = t as AppSetServiceClient
        val completionSource = u as TaskCompletionSource<*>
        val service = client.getService() as AppSetServiceProxy

        // The object built by zza(null, null) is the payload written into the request parcel.
        zza(
            null,
            null,
        ).also { appSetSource ->
            (Class.forName("com.google.android.gms.internal.appset.zzo").declaredConstructors[0]
                .apply { isAccessible = true }.newInstance(null, completionSource) as IBinder).also { stub ->
                Parcel.obtain().also { data ->
                    data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
                    // Following the AIDL convention, the 1 marks a non-null parcelable before its
                    // contents.
                    run {
                        data.writeInt(1)
                        appSetSource.writeToParcel(data, 0)
                    }
                    // The stub is written after the payload, so the service can send its result
                    // back through the completion source.
                    data.writeStrongBinder(stub)
                    Parcel.obtain().also { reply ->
                        try {
                            // Flags 0 make this a two-way call that blocks until the reply
                            // arrives.
                            service.asBinder().transact(
                                1,
                                data,
                                reply,
                                0,
                            )
                            // Rethrows any exception the remote side wrote into the reply.
                            reply.also { it.readException() }
                        } finally {
                            // Both parcels are recycled even if transact or readException throws.
                            data.recycle()
                            reply.recycle()
                        }
                    }
                }
            }
        }
    }
}
