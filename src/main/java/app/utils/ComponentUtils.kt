/*
 * Gathers unrelated helpers in a companion object. They cover guards that throw standard
 * exceptions, permission dialog builders that choose texts from the platform's rationale flag, and
 * unit conversions for data and minute amounts. Others convert between Android's nine-value Matrix
 * and 16-float arrays, look up text layout lines, and write bytes from a hex table. The companion
 * keeps no state besides the nullable context field, so its functions need no call order. An
 * instance carries an integer kind, which only zza reads to pick the value it returns; c creates a
 * fresh zxing encoder by reflection on each call.
 */
package app.utils

import Hf.n_2
import Kf.a0_2
import T9.G_2
import T9.I_2
import my.beeline.hub.core.permission.PermissionDialog
import my.beeline.hub.R
import my.beeline.hub.core.common.PermissionBody
import my.beeline.hub.data.models.dashboard.DataTransferValue
import android.Manifest
import android.content.Context
import android.graphics.Matrix
import android.text.Layout
import androidx.core.os.bundleOf
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import com.google.android.gms.internal.measurement.k5_2
import h0.O_2
import mg.j
import p0.Z_2
import p3.E_2
import kotlin.jvm.functions.Function2

/**
 * kind is fixed at construction and decides which branch zza takes.
 */
open class ComponentUtils(val kind: Int) : ComponentUtilsContract, G_2 {

    companion object {

        /**
         * Shared by every user of the companion and null until assigned, so readers must handle
         * null.
         */
        var context:Context? = null

        /**
         * A null message becomes the text "null", because String?.toString() is used.
         */
        fun checkArgument(errorMessage: String?, b: Boolean){
            if (!b){
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        fun checkArgument(b: Boolean){
            if (!b){
                throw IllegalArgumentException()
            }
        }

        /**
         * An index outside the string throws StringIndexOutOfBoundsException from the lookup
         * before the hyphen test runs.
         */
        fun checkHyphenAt(index: Int, value: String) {
            if (value[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
            }
        }

        /**
         * The valid range is 0 until size, so a size of 0 rejects every index.
         */
        fun checkIndex(value: Int, size:Int){
            if (value < 0 || value >= size){
                throw IndexOutOfBoundsException()
            }
        }

        /**
         * Throws NullPointerException rather than IllegalStateException, and the message may
         * itself be null.
         */
        fun checkNotNull(value: Any?, errorMessage:String?){
            if (value == null){
                throw NullPointerException(errorMessage)
            }
        }

        fun checkNotNullInstance(value: E_2){}

        /**
         * As with checkArgument, a null message yields an exception whose text is "null".
         */
        fun checkState(errorMessage: String?, b: Boolean){
            if (!b){
                throw IllegalStateException(errorMessage.toString())
            }
        }

        fun checkState(b: Boolean){
            if (!b){
                throw IllegalStateException()
            }
        }

        fun checkStateNotNull(value: Any?, errorMessage: String?){
            if (value == null){
                throw IllegalStateException(errorMessage)
            }
        }

        fun checkStateNotNull(value: Any?){
            if (value == null){
                throw IllegalStateException()
            }
        }

        /**
         * Maps a primitive class to its boxed class, for example Integer.TYPE to
         * java.lang.Integer, and the void type to Void. Null and non-primitive classes come back
         * unchanged.
         */
        fun toWrapperClass(type: Class<*>?): Class<*>? {
            return when (type) {
                Integer.TYPE -> Int::class.javaObjectType
                java.lang.Float.TYPE -> Float::class.javaObjectType
                java.lang.Byte.TYPE -> Byte::class.javaObjectType
                java.lang.Double.TYPE -> Double::class.javaObjectType
                java.lang.Long.TYPE -> Long::class.javaObjectType
                Character.TYPE -> Char::class.javaObjectType
                java.lang.Boolean.TYPE -> Boolean::class.javaObjectType
                java.lang.Short.TYPE -> Short::class.javaObjectType
                java.lang.Void.TYPE -> Void::class.java
                else -> type
            }
        }

        /**
         * When the platform says a rationale should be shown, the texts come from
         * getDisabledPermissionBody and need_settings is true. Otherwise a first-request body
         * matching the permission is used.
         */
        fun newPermissionDialog(activity: FragmentActivity, permission: String): PermissionDialog {
            val needSettings = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            val permissionBody: PermissionBody =
                if (needSettings)
                    getDisabledPermissionBody(permission)
                else {
                // Any permission not listed here falls through to the notification texts.
                when (permission) {
                    Manifest.permission.CAMERA -> PermissionBody(
                        "access_camera_title",
                        "access_camera_detailTitle",
                        R.drawable.illustration_camera_permission,
                        allowText = "permission_accept",
                        denyText = "permission_decline"
                    )
                    Manifest.permission.READ_CONTACTS -> PermissionBody(
                        "access_contacts_title",
                        "access_contacts_detailTitle",
                        R.drawable.ic_contacts,
                        allowText = "permission_accept",
                        denyText = "permission_decline"
                    )
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionBody(
                        "access_library_title",
                        "access_library_detailTitle",
                        R.drawable.ic_gallery,
                        allowText = "permission_accept",
                        denyText = "permission_decline"
                    )
                    Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionBody(
                        "access_location_title",
                        "access_location_detailTitle",
                        R.drawable.ic_location,
                        allowText = "permission_accept",
                        denyText = "permission_decline"
                    )
                    else -> {
                        PermissionBody(
                            "access_notification_title",
                            "access_notification_detailTitle",
                            R.drawable.ic_notification,
                            allowText = "permission_accept",
                            denyText = "permission_decline"
                        )
                    }
                }
            }
            // The bundle keys match those written by newPermissionsDialog. Only this one
            // permission is stored, wrapped in an array.
            val permissionDialog = PermissionDialog()
            permissionDialog.arguments = bundleOf(
                "permission_body" to permissionBody,
                "permissions" to arrayOf(permission),
                "need_settings" to needSettings
            )
            return permissionDialog
        }

        /**
         * A permission counts as disabled when shouldShowRequestPermissionRationale returns true
         * for it.
         */
        fun newPermissionsDialog(activity: FragmentActivity, permissions: Array<String>): PermissionDialog {
            var needSettings = false
            val disabledPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    disabledPermissions.add(permission)
                }
            }
            // Zero disabled gives camera texts with need_settings false, which is also the result
            // for an empty array. One disabled gives that permission's disabled texts. Two or more
            // give camera texts with need_settings true. For example, with [CAMERA, READ_CONTACTS]
            // where only contacts is flagged, the contacts disabled body is used.
            val permissionBody = when (disabledPermissions.size) {
                0 -> PermissionBody(
                    "access_camera_title",
                    "access_camera_detailTitle",
                    R.drawable.illustration_camera_permission,
                    allowText = "permission_accept",
                    denyText = "permission_decline"
                )
                1 -> {
                    needSettings = true
                    getDisabledPermissionBody(disabledPermissions[0])
                }
                else -> {
                        needSettings = true
                        PermissionBody(
                            "access_camera_title",
                            "access_camera_detailTitle",
                            R.drawable.illustration_camera_permission,
                            allowText = "permission_accept",
                            denyText = "permission_decline"
                        )
                }
            }
            // The full permissions array is stored, not only the disabled ones.
            val permissionDialog = PermissionDialog()
            permissionDialog.arguments = bundleOf(
                "permission_body" to permissionBody,
                "permissions" to permissions,
                "need_settings" to needSettings
            )
            return permissionDialog
        }

        /**
         * These bodies use "permission_disabled_accept" as allow text. Storage, location and any
         * unlisted permission carry no image; an unlisted permission gets the notification texts.
         */
        fun getDisabledPermissionBody(permission: String): PermissionBody {
            return when (permission) {
                Manifest.permission.CAMERA -> PermissionBody(
                    "permission_disabled_camera_title",
                    "permission_disabled_camera_detailTitle",
                    R.drawable.illustration_camera_permission,
                    allowText = "permission_disabled_accept",
                    denyText = "permission_decline"
                )
                Manifest.permission.READ_CONTACTS -> PermissionBody(
                    "permission_disabled_contacts_title",
                    "permission_disabled_contacts_detailTitle",
                    R.drawable.ic_contacts,
                    allowText = "permission_disabled_accept",
                    denyText = "permission_decline"
                )
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionBody(
                    "permission_disabled_library_title",
                    "permission_disabled_library_detailTitle",
                    imageResId = null,
                    allowText = "permission_disabled_accept",
                    denyText = "permission_decline"
                )
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        PermissionBody(
                            "permission_disabled_location_title",
                            "permission_disabled_location_detailTitle",
                            imageResId = null,
                            allowText = "permission_disabled_accept",
                            denyText = "permission_decline"
                        )
                }
                else -> {
                        PermissionBody(
                            "permission_disabled_notification_title",
                            "permission_disabled_notification_detailTitle",
                            imageResId = null,
                            allowText = "permission_disabled_accept",
                            denyText = "permission_decline"
                        )
                }
            }
        }

        /**
         * The delta argument is read only when state.r() is true.
         */
        fun isDirectionAllowed(state: Z_2, delta: Float): Boolean {
            val e = state.l().e()
            // When state.r() is false, the sign of mainAxisOffset decides instead. An offset of 5f
            // makes isNeedBackward true, and the result is then state.l().e().
            val isNeedBackward = (if (state.r()) -delta else mainAxisOffset(state)) > 0.0f
            // The expression is true exactly when isNeedBackward equals e.
            return (isNeedBackward && e) || (!isNeedBackward && !e)
        }

        /**
         * Uses 1024-based steps, and a null amount counts as 0. For example, 512 MB gives 0.5 and
         * 1048576 KB gives 1.0. An unlisted unit returns 0.0 rather than throwing. 1024 * 1024 *
         * 1024 still fits in an Int, so the divisor does not overflow.
         */
        fun toGigabytes(dataTransferValue: DataTransferValue): Double {
            return when (dataTransferValue.unit) {
                "GB" -> dataTransferValue.amount ?: 0.0
                "MB" -> {
                    (dataTransferValue.amount
                        ?: 0.0) / 1024
                }
                "KB" -> {
                    (dataTransferValue.amount
                        ?: 0.0) / (1024 * 1024)
                }
                "BYTE" -> {
                    (dataTransferValue.amount
                        ?: 0.0) / (1024 * 1024 * 1024)
                }
                else -> 0.0
            }
        }

        /**
         * A SEC amount of 90 gives 1.5. A null amount or any unit other than MIN or SEC gives 0.0.
         */
        fun toMinutes(dataTransferValue: DataTransferValue): Double {
            return if (dataTransferValue.unit == "MIN") {
                dataTransferValue.amount ?: 0.0
            } else if (dataTransferValue.unit == "SEC") {
                (dataTransferValue.amount ?: 0.0) / 60.0
            } else 0.0
        }

        /**
         * The result type is Any? because the single-selection branch yields one enum value or
         * null, while the other branch yields whatever N0 returns.
         */
        fun <T : Enum<T>> resolveEnumSelection(
            activeSelection: Set<T>,
            enum1: T,
            enum2: T,
            enum3: T?,
            isSingleSelection: Boolean
        ): Any? {
            return if (isSingleSelection) {
                // enum1 is preferred over enum2 when both are in the set; if neither is present,
                // selected is null.
                val selected = when {
                    activeSelection.contains(enum1) -> enum1
                    activeSelection.contains(enum2) -> enum2
                    else -> null
                }
                when {
                    // With {A} selected, enum1 A, enum2 B and enum3 B, the result is null. With
                    // enum3 null it is A. With any other enum3, that enum3 is returned even when
                    // nothing was selected.
                    selected == enum1 && enum3 == enum2 -> null
                    enum3 == null -> selected
                    else -> enum3
                }
            } else {
                // When enum3 is non-null, it and the set pass through further calls before N0;
                // otherwise the set goes to N0 as is.
                hf.u_2.N0(if (enum3 != null) hf.u_2.c1(app.collections3.K_2.o(activeSelection, enum3)) else activeSelection)
            }
        }

        /**
         * The block is cast to a suspending sequence body and wrapped with Kotlin's iterator
         * builder, so it only runs step by step as hasNext or next is called.
         */
        @Suppress("UNCHECKED_CAST")
        fun createMutableState(block: Function2<*, *, *>): Iterator<Any?> =
            iterator(block as suspend SequenceScope<Any?>.() -> Unit)

        /**
         * Recursive: returns true as soon as the classifier passes the tests on the next lines.
         * Otherwise it retries on the type derived from the classifier read as a0_2.
         */
        fun isTopLevelType(type: Ag.G_2): Boolean {
            val classifier = type.L0().n()

            // Short-circuiting makes sure the ClassDescriptor cast runs only on a non-null
            // classifier that passed j.b.
            if (classifier == null || !j.b(classifier) || qg.b_2.g(classifier as ClassDescriptor) == n_2.g) {
                // The recursion stops with false when the classifier is not an a0_2.
                val typeParameter = type.L0().n() as? a0_2
                if (typeParameter == null || !isTopLevelType(Ac.c_2.j(typeParameter))) {
                    return false
                }
            }
            return true
        }

        /**
         * state.q() holds two floats packed into one Long.
         */
        fun mainAxisOffset(state: Z_2): Float {
            return if (state.l().c() == O_2.Horizontal) {
                // The upper 32 bits are read as float bits.
                java.lang.Float.intBitsToFloat((state.q() shr 32).toInt())
            } else {
                // The lower 32 bits, masked with 0xFFFFFFFF, are read as float bits.
                java.lang.Float.intBitsToFloat((state.q() and 4294967295L).toInt())
            }
        }

        /**
         * Returns value + 1 for 0 through 13, so 0 gives 1 and 13 gives 14. Every other input,
         * negatives included, gives 0.
         */
        fun mapIndexToCode(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }
        }

        /**
         * Clamps at both ends before asking the layout, so offsets outside the text never reach
         * getLineForOffset.
         */
        fun getLineForOffsetAdjusted(layout: Layout, offset: Int, inclusive: Boolean): Int {
            if (offset <= 0)
                return 0

            // Empty text has length 0 and was already answered by the check above.
            if (offset >= layout.text.length)
                return layout.lineCount.minus(1)

            val lineIndex = layout.getLineForOffset(offset)
            val start = layout.getLineStart(lineIndex)
            val end = layout.getLineEnd(lineIndex)

            return when {
                start == offset -> if (inclusive) lineIndex - 1 else lineIndex
                end == offset && !inclusive -> lineIndex + 1
                else -> lineIndex
            }
        }

        /**
         * Suspends for as long as target.a does and returns its result unchanged.
         */
        suspend fun awaitResult(target: K2.i_2, block: Function2<*, *, *>): Any? {
            return target.a(N2.i_2(block, null))
        }

        /**
         * values must hold at least 16 floats, since index 15 is read.
         */
        fun applyTransposedValues(matrix: Matrix, values: FloatArray) {
            // The original entries are saved first because the transposed writes overwrite slots
            // that are still to be read.
            val v0: Float = values.get(0)
            val v1: Float = values.get(1)
            val v2: Float = values.get(2)
            val v3: Float = values.get(3)
            val v4: Float = values.get(4)
            val v5: Float = values.get(5)
            val v6: Float = values.get(6)
            val v7: Float = values.get(7)
            val v8: Float = values.get(8)
            val v12: Float = values.get(12)
            val v13: Float = values.get(13)
            val v15: Float = values.get(15)

            // Transpose values
            values[0] = v0
            // The nine values Matrix.setValues reads are taken from slots 0, 4, 12, 1, 5, 13, 3, 7
            // and 15. This puts 4x4 slots 12 and 13 in Android's MTRANS_X and MTRANS_Y positions.
            values[1] = v4
            values[2] = v12
            values[3] = v1
            values[4] = v5
            values[5] = v13
            values[6] = v3
            values[7] = v7
            values[8] = v15
            // setValues reads only the first nine entries; restoring them afterwards leaves the
            // caller's array as it was passed in.
            matrix.setValues(values)

            // Restore original values in the float[]
            values[0] = v0
            values[1] = v1
            values[2] = v2
            values[3] = v3
            values[4] = v4
            values[5] = v5
            values[6] = v6
            values[7] = v7
            values[8] = v8
        }

        /**
         * outMatrix needs at least 16 slots; getValues fills the first nine, which are then
         * rearranged in place.
         */
        fun expandTo4x4(matrix: Matrix, outMatrix: FloatArray) {
            // The nine values are copied out before the rewrite because later writes would
            // overwrite slots not yet read; for example, slot 1 takes v3 before v1 lands in slot
            // 4.
            matrix.getValues(outMatrix)
            val v0 = outMatrix[0]
            val v1 = outMatrix[1]
            val v2 = outMatrix[2]
            val v3 = outMatrix[3]
            val v4 = outMatrix[4]
            val v5 = outMatrix[5]
            val v6 = outMatrix[6]
            val v7 = outMatrix[7]
            val v8 = outMatrix[8]

            // The 3x3 is spread over a 4x4 with the third row and column set to identity: a 1 at
            // slot 10 and zeros around it.
            outMatrix[0] = v0
            outMatrix[1] = v3
            outMatrix[2] = 0f
            outMatrix[3] = v6
            outMatrix[4] = v1
            outMatrix[5] = v4
            outMatrix[6] = 0f
            outMatrix[7] = v7
            outMatrix[8] = 0f
            outMatrix[9] = 0f
            outMatrix[10] = 1f
            outMatrix[11] = 0f
            // The translation values from Android slots 2 and 5 land in 4x4 slots 12 and 13, the
            // reverse of applyTransposedValues.
            outMatrix[12] = v2
            outMatrix[13] = v5
            outMatrix[14] = 0f
            outMatrix[15] = v8
        }

        /**
         * Writes two bytes per step from a lookup table indexed by one byte of value, walking from
         * byte 7 - firstByteDelta down to byte 8 - lastByteDelta. With both deltas 0 the range 7
         * downTo 8 is empty and nothing is written.
         */
        // The stdlib's internal lower-case hex table (two ASCII digits per byte value), by reflection.
        private val hexDigits by lazy {
            Class.forName("kotlin.text.HexExtensionsKt").getMethod("getBYTE_TO_LOWER_CASE_HEX_DIGITS").invoke(null) as IntArray
        }

        /**
         * Bytes are written most significant first. With firstByteDelta 0 and lastByteDelta 8, the
         * loop runs 7 downTo 0 and writes 16 bytes from offset, so out needs two free bytes per
         * step.
         */
        fun packToBytes(value: Long, out: ByteArray, offset: Int, firstByteDelta: Int, lastByteDelta: Int) {
            var index = offset
            val minEncodingLength = 7 - firstByteDelta
            val maxEncodingLength = 8 - lastByteDelta
            for (leftBits in minEncodingLength downTo maxEncodingLength) {
                // leftBits shl 3 turns a byte position into a bit shift, for example 7 into 56.
                // The 0xFF mask then keeps one byte as the table index.
                val encoded = hexDigits[(value shr (leftBits shl 3)).and(0xFFL).toInt()]
                // Each table entry packs two output bytes; bits 8 to 15 are written before bits 0
                // to 7.
                out[index++] = (encoded shr 8).toByte()
                out[index++] = encoded.toByte()
            }
        }

    }

    /**
     * Data Matrix ASCII encodation step: digit pairs packed into one codeword, mode latches,
     * upper-shift for extended ASCII, otherwise code + 1 (zxing's package-private ASCIIEncoder, by reflection).
     */
    fun c(encoderContext: Any) {
        // A new encoder is created on every call; setting isAccessible lets the non-public
        // constructor run.
        val encoder = Class.forName("com.google.zxing.datamatrix.encoder.ASCIIEncoder").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance()
        // getMethod looks up encode by the exact runtime class of encoderContext.
        encoder.javaClass.getMethod("encode", encoderContext.javaClass).apply { isAccessible = true }.invoke(encoder, encoderContext)
    }

    override fun zza(): Any? {
        // Kinds 7 and 8 convert their value to Int; every other kind returns w() unconverted.
        return when (kind) {
            7 -> {
                // Reads I_2.a so that its class is initialized before the flag lookup.
                I_2.a
                k5_2.b.get().o0().toInt()
            }
            8 -> {
                I_2.a
                k5_2.b.get().D().toInt()
            }
            else -> {
                I_2.a
                k5_2.b.get().w()
            }
        }
    }

}
