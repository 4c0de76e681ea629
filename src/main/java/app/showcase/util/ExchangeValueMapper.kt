package app.showcase.util

import Ag.j0_2
import Ag.m0_2
import Ag.o0_2
import Ag.x0_2
import Ag.z_2
import kotlin.reflect.KClass as d_2
import Kf.a0_2
import Kf.e0_2
import Kf.e_2
import Kf.u_2
import Lb.f_2
import Lg.n_2
import Lg.p_2
import Lg.q_2
import Mg.c_2
import Nf.c0_2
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
import l0.B0_2
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.models.dashboard.DataTransferValue
import my.beeline.hub.showcase.models.news.NewsItemDto
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import r1.M0_2
import app.model3.i_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow

class ExchangeValueMapper(val kind: Int) : f_2,
    G_2, DFS.Neighbors<CallableMemberDescriptor?> {

    companion object {
        var enabled: Boolean = true

        fun escapeBytes(b3: B3_2): String {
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
                        // The masks keep every digit in 0..7 (the first in 0..3), so this always
                        // writes three octal digits. A negative value such as -1 still yields
                        // \377.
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
            val l1 = java.lang.Float.floatToRawIntBits(f1).toLong() shl 32
            // The mask stops sign extension of f2 from overwriting the high half that holds f1.
            val l2 = java.lang.Float.floatToRawIntBits(f2).toLong() and 0xFFFFFFFFL
            return l1 or l2
        }

        fun parseIsoDuration(s: String): Long {
            val length = s.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val d = Mg.a_2.d

            val weenIndex = when (s[0]) {
                '+', '-' -> 1
                else -> 0
            }
            // The sign character is skipped before the mandatory 'P'. It is applied only once, to
            // the summed result.
            val negative: Boolean = weenIndex > 0 && p_2.f0(s, '-')
            if (length <= weenIndex) throw IllegalArgumentException("No components")
            if (s[weenIndex] != 'P') throw IllegalArgumentException()

            var index = weenIndex + 1
            // A bare "P" (or "+P") with no components is rejected.
            if (index == length) throw IllegalArgumentException()

            var result = 0L
            var isTimeComponent = false
            var prevUnit: c_2? = null
            while (index < length) {
                if (s[index] == 'T') {
                    // 'T' may appear only once and must be followed by at least one component.
                    if (isTimeComponent || ++index == length) throw IllegalArgumentException()
                    isTimeComponent = true
                    continue
                }
                var end = index
                // Each component may carry its own sign and a decimal point, so "PT-1.5S" is
                // accepted.
                while (end < s.length && s[end].let { it in '0'..'9' || it in "+-." }) {
                    end++
                }
                val component = s.substring(index, end)
                if (component.isEmpty()) throw IllegalArgumentException()
                val unitIndex = component.length + index
                if (unitIndex < 0 || unitIndex >= s.length) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = s[unitIndex]
                index = unitIndex + 1
                // Before 'T' only days are allowed. After it, only H, M and S are allowed.
                val unit = if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    c_2.DAYS
                } else {
                    when (unitChar) {
                        'H' -> c_2.HOURS
                        'M' -> c_2.MINUTES
                        'S' -> c_2.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }
                // Each unit must compare strictly below the previous one, so a repeated unit such
                // as "PT1H1H" is always rejected.
                if (prevUnit != null && prevUnit <= unit) throw IllegalArgumentException("Unexpected order of duration components")

                val dotIndex = p_2.Q(component, '.', 0, 6)
                // Only seconds take a fraction. A dot in an H or M value reaches
                // parseLongSaturated and fails there as a number format error.
                if (unit == c_2.SECONDS && dotIndex > 0) {
                    val whole = Mg.a_2.k(result, durationOfUnit(parseLongSaturated(component.substring(0, dotIndex)), unit))
                    val fractional = component.substring(dotIndex).toDouble()
                    val nanos = z_2.b(fractional, unit, c_2.NANOSECONDS)
                    if (nanos.isNaN()) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    val roundedNanos = wf.a_2.c(nanos)
                    // fall back to millisecond precision when the nanoseconds do not fit
                    result = Mg.a_2.k(
                        whole,
                        if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                            rawDuration(roundedNanos)
                        } else {
                            durationFromMillis(wf.a_2.c(z_2.b(fractional, unit, c_2.MILLISECONDS)))
                        }
                    )
                } else {
                    result = Mg.a_2.k(result, durationOfUnit(parseLongSaturated(component), unit))
                }
                prevUnit = unit
            }
            return if (negative) Mg.a_2.m(result) else result
        }

        inline fun rangeEquals(os: Array<Any?>, i: Int, i1: Int, list: List<Any?>): Boolean {
            // Equal only when the list has exactly i1 elements. The caller must keep i + i1 within
            // os.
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
            val builder = StringBuilder(i1 * 3 + 2)
            builder.append("[")
            for (i2 in 0 until i1) {
                if (i2 > 0) {
                    builder.append(", ")
                }
                val o1 = os[i + i2]
                // The self-reference check avoids endless recursion when the collection contains
                // itself.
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
            oldTypes: List<Ag.G_2>,
            oldValueParameters: List<e0_2>,
            newOwner: u_2
        ): ArrayList<c0_2> {
            // With assertions disabled, zip silently truncates to the shorter list.
            assert(oldTypes.size == oldValueParameters.size)
            val pairs: List<Pair<Ag.G_2, e0_2>> = oldTypes.zip(oldValueParameters);
            val list2 = ArrayList<c0_2>(pairs.map { (type, original) ->
                c0_2(
                    newOwner,
                    null,
                    original.index,
                    original.annotations,
                    original.name,
                    type,
                    original.y0(),
                    original.o0(),
                    original.n0(),
                    if (original.s0() != null) qg.b_2.j(newOwner).l().f(type) else null,
                    original.h()
                )
            })
            return list2
        }

        /**
         * The low bit is 1, unlike rawDuration. durationFromMillis passes milliseconds here, so an
         * odd encoded value carries a millisecond count.
         */
        inline fun makeInfinite(l: Long): Long {
            val d = Mg.a_2.d
            val a1 = Mg.b_2.a
            return (l shl 1) + 1L
        }

        fun durationFromMillis(l: Long): Long {
            // Millis in this range times 1_000_000 stay within the nanosecond range, e.g.
            // 4611686018426 ms gives 4611686018426000000 ns. Anything outside is clamped and
            // stored as milliseconds.
            if (-4611686018426L <= l && l < 4611686018427L) {
                return rawDuration(l * 1000000)
            } else {
                return makeInfinite(
                    Af.j.w(l, -4611686018427387903L, 4611686018427387903L)
                )
            }
        }

        /**
         * The low bit stays 0, which marks the value as a nanosecond count; makeInfinite sets it
         * to 1 instead.
         */
        inline fun rawDuration(l: Long): Long {
            val d = Mg.a_2.d
            val a1 = Mg.b_2.a
            return l shl 1
        }

        fun annotationClass(annotation: java.lang.annotation.Annotation): d_2<*> {
            return kotlinClassOf(annotation.annotationType())
        }

        fun javaClassOf(d: d_2<*>): Class<*> {
            return (d as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        }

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

        fun primitiveClassOf(d: d_2<*>): Class<out Any>? {
            val result = (d as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!result.isPrimitive) {
                // For a non-primitive class, this returns the primitive type only for a boxed
                // wrapper. Any other class gives null.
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

        fun findEnclosingClass(e: e_2): Xf.z_2? {
            val a5 = qg.b_2.a_5
            // Supertypes rejected by Hf.j.x are skipped. The first CLASS or ENUM_CLASS supertype
            // is taken.
            val iterator = e.p().L0().m().iterator()
            var e1: e_2? = null
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val g = iterator.next()
                if (Hf.j.x(g)) {
                    continue
                }
                val h: Kf.h_2? = g.L0().n()
                val a1 = mg.h_2.a
                if (mg.h_2.n(h, Kf.f_2.CLASS) || mg.h_2.n(h, Kf.f_2.ENUM_CLASS)) {
                    e1 = h as e_2
                    break
                }
            }
            e1 ?: return null
            val i: i_2? = e1.j0()
            // When that class is not an Xf.z_2 container, the search continues up from it. The
            // result is null when no such supertype exists.
            val deserializedContainer = (i as? Xf.z_2)
                ?: return findEnclosingClass(e1)
            return deserializedContainer
        }

        inline fun wrapInRoot(e: androidx.compose.ui.e_2): androidx.compose.ui.e_2 =
            androidx.compose.ui.c_2.a(e, M0_2.a_5, B0_2(3))

        fun toNewsBlock(response: ShowcaseNewsResponse, translator: Translator): NewsData {
            val newsTitle = response.categoryInfo?.title
            val buttonName = response.detailsAction.name
            val buttonUrl = response.detailsAction.url
            // A missing or empty category title fails the whole block rather than producing a
            // headerless one.
            if (newsTitle.isNullOrEmpty()) {
                throw IllegalStateException("News data mapping error, title must not be empty")
            }

            // The details button is flagged visible only when both its name and its url are
            // non-empty.
            val header = LayoutHeader(
                newsTitle,
                !buttonName.isNullOrEmpty() && !buttonUrl.isNullOrEmpty(),
                buttonName.orEmpty(),
                buttonUrl.orEmpty()
            )

            val newsData : NewsData = NewsData(
                header = header,
                items = response.news.mapNotNull { item: NewsItemDto ->
                    val newsId = item.id.toString().takeIf { it.isNotEmpty() }
                    val newsIcon = item.iconUrl?.takeIf { it.isNotEmpty() }
                    val newsText = item.title?.takeIf { it.isNotEmpty() }
                    val newsLink = item.link?.takeIf { it.isNotEmpty() }
                    // An item missing any of id, icon, title or link is dropped instead of
                    // rendered partially.
                    if (newsId == null || newsIcon == null || newsText == null || newsLink == null) {
                        null
                    } else NewsItem(
                        id = newsId,
                        iconUrl = newsIcon,
                        viewsQuantity = item.viewsCounter,
                        title = newsText,
                        link = newsLink,
                        timeString = item.date?.let {
                            val minutesAgo = ((Date().time - it.time) / 60_000).toInt()
                            when {
                                // Dates from 0 to 1440 minutes ago get relative text. For example,
                                // 150 minutes shows "2" hours through integer division, and
                                // exactly 1440 shows "24". Future dates and older ones are
                                // formatted as dates.
                                minutesAgo >= 0 && minutesAgo < 24 * 60 + 1 -> {
                                    when {
                                        minutesAgo == 0 -> translator.translate("connect_now")
                                        minutesAgo in 1..59 -> "$minutesAgo ${translator.translate("showcase.news.time.minutes")}"
                                        else -> "${minutesAgo / 60} ${translator.translate("showcase.news.time.hours")}"
                                    }
                                }
                                else -> SimpleDateFormat(
                                    DateFormatPattern.DD_MM_YYYY_BY_DOT.value,
                                    Locale.ROOT
                                ).format(it)
                            }
                        })
                })
            return newsData
        }

        fun parseLongSaturated(s: String): Long {
            val length: Int = s.length
            var i: Int = if (length > 0 && p_2.I("+-", s.get(0))) 1 else 0
            // Only strings longer than 16 characters after the sign are scanned. Leading zeros do
            // not count towards the significant digits.
            if (length - i > 16) {
                var mIndex = i
                var allDigits = true
                while (i < length) {
                    val charAt = s.get(i)
                    if (charAt == '0') {
                        if (mIndex == i) {
                            mIndex++
                        }
                    } else if ('1' > charAt || charAt >= ':') {
                        allDigits = false
                        break
                    }
                    i++
                }
                // more significant digits than fit: saturate
                if (allDigits && length - mIndex > 16) {
                    return if (s.get(0) == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            if (n_2.G(s, "+", false) && length > 1) {
                val charAt2 = s.get(1)
                if ('0' <= charAt2 && charAt2 < ':') {
                    return q_2.o0(1, s).toLong()
                }
            }
            return s.toLong()
        }

        fun fillNull(from: Int, to: Int, arr: Array<Any?>) {
            // The start index is inclusive and the end exclusive. Nothing is written when from >=
            // to.
            val iter = (from until to).iterator()
            while (iter.hasNext()) {
                val index = iter.next()
                arr[index] = null
            }
        }

        fun durationOfInt(i: Int, unit: c_2): Long {
            // Up to SECONDS, any Int fits as nanoseconds (2147483647 s is about 2.1e18 ns, below
            // the 4.6e18 bound), so no range check is needed here.
            if (unit.compareTo(c_2.SECONDS) <= 0) {
                return rawDuration(
                    z_2.d(
                        i.toLong(),
                        unit,
                        c_2.NANOSECONDS
                    )
                )
            } else {
                return durationOfUnit(i.toLong(), unit)
            }
        }

        fun durationOfUnit(l: Long, unit: c_2): Long {
            val c: c_2 = unit
            var d: c_2 = c_2.NANOSECONDS
            // The nanosecond bound is converted into the caller's unit so the check itself cannot
            // overflow. Values outside it lose sub-millisecond precision. For example, 1 DAYS
            // gives 86_400_000_000_000 ns before the shift.
            if (-z_2.d(4611686018426999999L, d, c) <= l
                && l <= z_2.d(4611686018426999999L, d, c)
            ) {
                return rawDuration(
                    z_2.d(
                        l,
                        c,
                        c_2.NANOSECONDS
                    )
                )
            } else {
                return makeInfinite(
                    Af.j.w(
                        z_2.c(
                            l,
                            c,
                            c_2.MILLISECONDS
                        ),
                        -4611686018427387903L,
                        4611686018427387903L
                    )
                )
            }

        }

        fun toGigabytes(value: DataTransferValue): Double {
            // Binary units are used, so 512 MB gives 0.5. An unknown unit or a null amount gives
            // 0.0.
            return when (value.unit) {
                "BYTE" -> (value.amount ?: 0.0) / (1024.0 * 1024.0 * 1024.0)
                "KB" -> (value.amount ?: 0.0) / (1024.0 * 1024.0)
                "MB" -> (value.amount ?: 0.0) / (1024.0)
                "GB" -> value.amount ?: 0.0
                else -> 0.0
            }
        }

        fun toMinutes(value: DataTransferValue): Double {
            // An unknown unit or a null amount gives 0.0.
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

            // This always evaluates to 1, so one decimal place is kept.
            val decimals = kotlin.math.max(1, 0)
            val factor = 10.0.pow(decimals.toDouble()).toFloat()

            // scale, round (half up), scale back
            val scaled = value * factor
            // Rounding works by truncation plus a half-up check. For example, 2.46 scales to 24.6,
            // rounds to 25, and is returned as "2.5".
            val truncated = scaled.toInt()
            val frac = scaled - truncated
            val roundedInt = if (frac >= 0.5f) truncated + 1 else truncated
            val rounded = roundedInt.toFloat() / factor

            if (decimals > 0) {
                return rounded.toString()
            }

            // decimals == 0 -> отображаем как целое (без .0)
            return rounded.toInt().toString()
        }

        inline fun findMatchingOne(target: Int): Int {
            // This returns target + 1 for a target in 0..2, and 1 for any other target.
            for (value in intArrayOf(1, 2, 3)) {
                if (value?.minus(1) == target) {
                    return value
                }
            }

            return 1
        }
    }

    override fun getNeighbors(
        owner: CallableMemberDescriptor?
    ): Iterable<CallableMemberDescriptor?> {
        // A null owner yields an empty list instead of null.
        return owner?.overriddenDescriptors ?: emptyList()
    }

    fun eraseTypeParameter(
        member: a0_2?,
        typeAttr: Yf.a_2,
        typeParameterUpperBoundEraser: j0_2,
        classId: Ag.G_2?
    ): m0_2 {
        // Only classId is used. The result is always an out-variance projection of it.
        return o0_2(classId, x0_2.OUT_VARIANCE)
    }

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
