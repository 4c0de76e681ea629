/*
 * A grab bag of conversions and lookups, most of them stateless functions in the companion object.
 * They cover escaping a byte sequence as text, packing two floats into a Long, shifting a Long by
 * one bit for a duration encoding, mapping between primitive and boxed classes, saturating Long
 * parsing, data and time unit conversion, and rounding to one decimal. The instance part depends
 * only on the kind chosen at construction. It supplies overridden descriptors as DFS neighbors and
 * picks one of three calls in zza. No call order is required, and only kind is per-instance state.
 */
package app.showcase.util

import kotlin.reflect.KClass as d_2
import Lb.f_2
import T9.G_2
import T9.I_2
import localization.Translator
import app.news3.NewsData
import app.news3.NewsItem
import app.phone.DateFormatPattern
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.t6_2
import com.google.android.gms.internal.measurement.u5_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.UtilKt as DescriptorUtil
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import l0.B0_2
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.models.dashboard.DataTransferValue
import my.beeline.hub.showcase.models.news.NewsItemDto
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import r1.M0_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow

/**
 * The kind constructor value is read only by zza; getNeighbors and eraseTypeParameter ignore it.
 */
class ExchangeValueMapper(val kind: Int) : f_2,
    G_2, DFS.Neighbors<CallableMemberDescriptor?> {

    companion object {
        var enabled: Boolean = true

        /**
         * Builds a C-style escaped string from b3, with indices 0 until g() read via e(i). Quotes,
         * backslash and common control codes get named escapes, and other printable ASCII
         * (32..126) is copied as is. Everything else becomes a backslash plus three octal digits
         * built from bits 7-6, 5-3 and 2-0. For example, 27 gives 0, 3, 3, i.e. "\033". Masking
         * the first digit with 3 keeps only the low 8 bits, so a negative byte value still yields
         * three digits.
         */
        fun escapeBytes(b3: B3_2): String {
            // g() sizes the builder as a starting capacity only; escapes can make the result
            // longer.
            val builder = StringBuilder(b3.g())
            var i = 0
            val length: Int = b3.g()
            while (i < length) {
                val e = b3.e(i)
                val b = e.toInt()
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (b in 32..126) {
                        builder.append(b.toChar())
                    } else {
                        builder.append('\\')
                        builder.append(((b ushr 6 and 3) + 48).toChar())
                        builder.append(((b ushr 3 and 7) + 48).toChar())
                        builder.append(((b and 7) + 48).toChar())
                    }
                }
                ++i
            }
            return builder.toString()
        }

        public inline fun packFloats(f1: Float, f2: Float): Long {
            // f1's raw bits fill the high 32 bits of the result.
            val l1 = java.lang.Float.floatToRawIntBits(f1).toLong() shl 32
            // The mask is needed because toLong sign-extends, and without it a negative f2 bit
            // pattern would overwrite f1's high half with ones.
            val l2 = java.lang.Float.floatToRawIntBits(f2).toLong() and 0xFFFFFFFFL
            return l1 or l2
        }

        fun parseIsoDuration(s: String): Duration = Duration.parseIsoString(s)

        /**
         * True only when the i1 elements of os starting at index i equal list element by element.
         * A length mismatch returns false before any array access, and an in-range mismatch stops
         * at the first unequal pair.
         */
        inline fun rangeEquals(os: Array<Any?>, i: Int, i1: Int, list: List<Any?>): Boolean {
            if (i1 == list.size) {
                for (i2 in 0 until i1) {
                    if (os[i + i2] != list.get(i2)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        inline fun collectionToString(
            os: Array<Any?>,
            i: Int,
            i1: Int,
            f: Collection<*>
        ): String {
            // The capacity guess of three chars per element plus the brackets is only a starting
            // size.
            val builder = StringBuilder(i1 * 3 + 2)
            builder.append("[")
            for (i2 in 0 until i1) {
                if (i2 > 0) {
                    builder.append(", ")
                }
                val o1 = os[i + i2]
                // An element that is the collection itself is printed as a placeholder, which
                // stops an infinite recursion through its own toString.
                if (o1 === f) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(o1)
                }
            }
            val s = builder.append("]").toString()
            return s
        }

        fun copyValueParameters(
            oldTypes: List<KotlinType>,
            oldValueParameters: List<ValueParameterDescriptor>,
            newOwner: CallableDescriptor
        ): List<ValueParameterDescriptor> = DescriptorUtil.copyValueParameters(oldTypes, oldValueParameters, newOwner)

        /**
         * The low bit is 1, unlike rawDuration, so an odd encoded value carries a millisecond
         * count.
         */
        inline fun makeInfinite(l: Long): Long {
            // For example, 5 encodes as 11.
            return (l shl 1) + 1L
        }

        fun durationFromMillis(l: Long): Duration = l.toDuration(DurationUnit.MILLISECONDS)

        inline fun rawDuration(l: Long): Long {
            // The low bit is cleared, so 5 encodes as 10.
            return l shl 1
        }

        fun annotationClass(annotation: java.lang.annotation.Annotation): d_2<*> {
            return kotlinClassOf(annotation.annotationType())
        }

        fun javaClassOf(d: d_2<*>): Class<*> {
            // Throws ClassCastException if the KClass is not backed by
            // ClassBasedDeclarationContainer.
            return (d as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        }

        /**
         * Returns the boxed class for a primitive class, for example int becomes
         * java.lang.Integer; a non-primitive class is returned unchanged.
         */
        fun wrapperClassOf(d: d_2<*>): Class<*> {
            val result = (d as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!result.isPrimitive) return result
            return when (result.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> result
            }
        }

        /**
         * Inverse of wrapperClassOf: a boxed class maps to its primitive TYPE, a primitive class
         * is returned as is, and any other class gives null.
         */
        fun primitiveClassOf(d: d_2<*>): Class<out Any>? {
            val result = (d as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!result.isPrimitive) {
                return when (result.name) {
                    "java.lang.Integer" -> return Integer.TYPE
                    "java.lang.Boolean" -> return java.lang.Boolean.TYPE
                    "java.lang.Character" -> return Character.TYPE
                    "java.lang.Byte" -> return java.lang.Byte.TYPE
                    "java.lang.Short" -> return java.lang.Short.TYPE
                    "java.lang.Float" -> return java.lang.Float.TYPE
                    "java.lang.Long" -> return java.lang.Long.TYPE
                    "java.lang.Double" -> return java.lang.Double.TYPE
                    "java.lang.Void" -> return java.lang.Void.TYPE
                    else -> null
                }
            }
            return result
        }

        fun kotlinClassOf(c1: Class<*>): d_2<*> {
            val b = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(c1)
            return b
        }

        fun findEnclosingClass(e: ClassDescriptor): LazyJavaStaticClassScope? = DescriptorUtil.getParentJavaStaticClassScope(e)

        inline fun wrapInRoot(e: androidx.compose.ui.e_2): androidx.compose.ui.e_2 =
            androidx.compose.ui.c_2.a(e, M0_2.a_5, B0_2(3))

        fun toNewsBlock(response: ShowcaseNewsResponse, translator: Translator): NewsData = ui.showcase.news.toNewsBlock(response, translator)

        /**
         * Parses s as a Long but returns Long.MIN_VALUE or MAX_VALUE, picked by a leading '-',
         * when the digits after leading zeros number more than 18. The digit scan runs only when
         * more than 16 chars follow the optional sign. A non-digit there abandons the scan and
         * leaves the input to toLong, which throws NumberFormatException. For example,
         * "-00012345678901234567890" moves mIndex past three zeros to 4, and 24 - 4 = 20 > 18
         * gives MIN_VALUE.
         */
        fun parseLongSaturated(s: String): Long {
            val length: Int = s.length
            var i: Int = if (length > 0 && "+-".contains(s.get(0))) 1 else 0
            if (length - i > 16) {
                var mIndex = i
                var allDigits = true
                while (i < length) {
                    val charAt = s.get(i)
                    if (charAt == '0') {
                        // mIndex advances only while it equals i, so only zeros before the first
                        // nonzero digit are skipped.
                        if (mIndex == i) {
                            mIndex++
                        }
                    } else if ('1' > charAt || charAt >= ':') {
                        allDigits = false
                        break
                    }
                    i++
                }
                // 19 or more significant digits: saturate
                if (allDigits && length - mIndex > 18) {
                    return if (s.get(0) == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // A '+' followed by a digit is dropped before toLong parses the rest.
            if (s.startsWith("+") && length > 1) {
                val charAt2 = s.get(1)
                if ('0' <= charAt2 && charAt2 < ':') {
                    return s.drop(1).toLong()
                }
            }
            return s.toLong()
        }

        /**
         * Sets arr[from until to] to null; from >= to changes nothing, and an index outside arr
         * throws.
         */
        fun fillNull(from: Int, to: Int, arr: Array<Any?>) {
            val iter = (from until to).iterator()
            while (iter.hasNext()) {
                val index = iter.next()
                arr[index] = null
            }
        }

        fun durationOfInt(i: Int, unit: DurationUnit): Duration = i.toDuration(unit)

        fun durationOfUnit(l: Long, unit: DurationUnit): Duration = l.toDuration(unit)

        /**
         * Uses binary factors, so 512 "MB" gives 0.5. A null amount counts as 0.0, and any unit
         * string other than the four listed, matched case-sensitively, gives 0.0.
         */
        fun toGigabytes(value: DataTransferValue): Double {
            return when (value.unit) {
                "BYTE" -> (value.amount ?: 0.0) / (1024.0 * 1024.0 * 1024.0)
                "KB" -> (value.amount ?: 0.0) / (1024.0 * 1024.0)
                "MB" -> (value.amount ?: 0.0) / (1024.0)
                "GB" -> value.amount ?: 0.0
                else -> 0.0
            }
        }

        /**
         * For example, 90 "SEC" gives 1.5; a null amount or any other unit gives 0.0.
         */
        fun toMinutes(value: DataTransferValue): Double {
            return when (value.unit) {
                "MIN" -> value.amount ?: 0.0
                "SEC" -> (value.amount ?: 0.0) / 60.0
                else -> 0.0
            }
        }

        fun formatRounded(value: Float): String {
            // обработаем NaN / Infinity
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"

            // max(1, 0) is always 1, so factor is 10 and the result keeps one decimal.
            val decimals = kotlin.math.max(1, 0)
            val factor = 10.0.pow(decimals.toDouble()).toFloat()

            // scale, round (half up), scale back
            val scaled = value * factor
            val truncated = scaled.toInt()
            val frac = scaled - truncated
            // Rounds half away from zero by the sign of the fraction. For example, 2.46 scales to
            // 24.6, truncates to 24 with fraction 0.6, and becomes 25, giving "2.5". For -2.46 the
            // fraction is -0.6, giving -25 and "-2.5".
            val roundedInt = if (frac >= 0.5f) truncated + 1 else if (frac <= -0.5f) truncated - 1 else truncated
            val rounded = roundedInt.toFloat() / factor

            if (decimals > 0) {
                return rounded.toString()
            }

            // decimals == 0 -> отображаем как целое (без .0)
            return rounded.toInt().toString()
        }

        /**
         * Returns target + 1 when target is 0, 1 or 2; any other target returns 1, e.g. 5 gives 1.
         */
        inline fun findMatchingOne(target: Int): Int {
            for (value in intArrayOf(1, 2, 3)) {
                if (value?.minus(1) == target) {
                    return value
                }
            }

            return 1
        }
    }

    /**
     * As a DFS neighbor function, this makes a traversal walk from a member up through the
     * declarations it overrides.
     */
    override fun getNeighbors(
        owner: CallableMemberDescriptor?
    ): Iterable<CallableMemberDescriptor?> {
        // A null owner yields an empty list instead of null.
        return owner?.overriddenDescriptors ?: emptyList()
    }

    fun eraseTypeParameter(
        member: TypeParameterDescriptor?,
        typeAttr: ErasureTypeAttributes,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        classId: KotlinType
    ): TypeProjection {
        // The erased parameter becomes an out-projection of classId; member, typeAttr and the
        // eraser do not change the result.
        return TypeProjectionImpl(Variance.OUT_VARIANCE, classId)
    }

    /**
     * Each branch reads I_2.a first, then returns its own call's result. Kind 6 and kind 7 take
     * their own branches, and every other kind falls to the last one.
     */
    public override fun zza(): Any? = when (kind) {
        6 -> {
            I_2.a
            t6_2.b.get().h()
        }
        7 -> {
            I_2.a
            k5_2.b.get().g0()
        }
        else -> {
            I_2.a
            (t5_2.b.a.a as u5_2).c()
        }
    }


}
