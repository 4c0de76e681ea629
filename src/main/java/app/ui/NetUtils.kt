/*
 * Collects unrelated static helpers in a companion object, plus a small instance side that answers
 * locale, dependency and value requests. The helpers cover finding a lifecycle owner by walking up
 * a view tree, packing a float with flags into a Long, shutting down a camera, summing ancestor
 * elevation, scroll-delta arithmetic, reading bounded system properties, and parsing and
 * canonicalizing host names including IPv6 literals. toCanonicalHost relies on parseIpv6 to turn a
 * colon-containing host into 16 or 4 bytes and then prints them in compressed form. The only
 * instance state is kind, which selects the branch that getValue takes.
 */
package app.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import animation.spring
import async.Deferreds
import JF.Buffer
import capture.CameraDevice
import capture.Device
import com.google.android.gms.internal.measurement.A5_2
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import com.google.android.gms.internal.measurement.M5_2
import com.google.android.gms.internal.measurement.N5_2
import com.google.android.gms.internal.measurement.Y5_2
import com.google.android.gms.internal.measurement.z5_2
import compat.ViewHelper
import components.MiddleNameLambda
import components.Provider
import decay.rememberDecaySpec
import flags.CoroutineAwareHook
import format.MessageFormatter
import gestures.FlingHandler
import lists.ListScrollController
import locale.LocaleItem
import locale.LocaleList
import locale.LocaleProvider
import markers.Marker
import model.remote.RemoteModelMap
import options.Options
import platform.LocalDensity
import shape.AccountRowClickListener
import shape.HelperService
import shape.StrategyOne
import snapping.ActionClickWrapper
import snapping.SnapInfoHolder
import source.DataSource
import text.MoneyFormatter
import text.StringReplacer
import text.StringUtils
import util.ByteUtil
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class NetUtils(val kind: Int) : Provider, LocaleProvider, Marker, CoroutineAwareHook {

    /**
     * Builds an instance with kind 18, so getValue on such an instance falls through to its final
     * else branch.
     */
    constructor(options: Options) : this(18) {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }
    companion object {
        @JvmStatic
        fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) { view.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, lifecycleOwner) }
        @JvmStatic
        fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
            var currentView: View? = view
            while (currentView != null) {
                val tagLifecycleOwner = currentView.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner)
                val lifecycleOwner = if (tagLifecycleOwner is LifecycleOwner) tagLifecycleOwner else null
                if (lifecycleOwner != null) return lifecycleOwner
                // Uses the disjoint-parent link, so the walk can step out of a detached subtree
                // into the tree it is shown in; a parent that is not a View, such as the window
                // root, ends the walk with null.
                val parentView = currentView.getParentOrViewTreeDisjointParent()
                currentView = if (parentView is View) parentView else null
            }
            return null
        }

        @JvmStatic
        fun parseIntResult(input: String): UInt? = input.toUIntOrNull()
        @JvmStatic
        fun parseLongResult(input: String): ULong? = input.toULongOrNull()
        // Float bits in the high 32 bits, flags in the low 32 bits.
        @JvmStatic
        fun packFloatAndFlags(value: Float, isUnit: Boolean, isExcluded: Boolean): Long {
            // Worked example: 1.0f has raw bits 0x3F800000, and with both flags set the result is
            // 0x3F80000000000003.
            val bits = value.toRawBits().toLong()
            var flags = 0L
            if (isUnit) flags = 1L
            if (isExcluded) flags = flags or 2L
            // The mask keeps only the low 32 bits of the flags, and the shift drops any sign
            // extension that toLong added to negative raw bits.
            return bits shl 32 or (flags and 4294967295L)
        }
        @JvmStatic
        fun close(camera: Device, cameraDevice: CameraDevice) {
            val logger = cameraDevice.logger
            // Records a call before preview stops and again before the surface and camera are
            // released, in that order.
            logger.recordCall()
            cameraDevice.camera.stopPreview()
            logger.recordCall()
            cameraDevice.surface.release()
            cameraDevice.camera.release()
            // Replaces the selected device with a fresh deferred so later callers wait on a new
            // value instead of the closed camera.
            camera.selectedDevice = Deferreds.create()
        }
        @JvmStatic
        fun updateParentOffset(view: View, drawable: AccountRowClickListener) {
            val drawableState = drawable.state.elevationOverlay
            if (drawableState != null && drawableState.enabled) {
                var viewParent: ViewParent? = view.parent
                var offset = 0.0f
                // Sums the elevation of every View ancestor; for example, parents at 4 and 2 give
                // an offset of 6.
                while (viewParent is View) {
                    offset += ViewHelper.Api21.getElevation(viewParent)
                    viewParent = viewParent.parent
                }
                val accountMenuViewHolder = drawable.state
                // Calls onElevationChanged only when the summed offset differs from the stored
                // one, which avoids redundant redraw work.
                if (accountMenuViewHolder.parentAbsoluteElevation != offset) {
                    accountMenuViewHolder.parentAbsoluteElevation = offset
                    drawable.onElevationChanged()
                }
            }
        }
        @JvmStatic
        fun updateBackgroundOffset(viewGroup: ViewGroup) {
            val background = viewGroup.background
            if (background is AccountRowClickListener) {
                updateParentOffset(viewGroup, background)
            }
        }
        @JvmStatic
        fun computeScrollDelta(availableSpace: Int, currentOffset: Int, targetOffset: Int, reverseDirection: Boolean): Int {
            if (currentOffset >= targetOffset) return if (reverseDirection) 0 else targetOffset - currentOffset
            // Worked example, forward, with space 100, current 30 and target 200: current fits in
            // the space, so the result is 100 - 30 = 70. In reverse with the same numbers, the gap
            // of 170 exceeds 100, so the result is 100.
            return if (if (reverseDirection) targetOffset - currentOffset > availableSpace else currentOffset <= availableSpace) {
                if (reverseDirection) availableSpace else availableSpace - currentOffset
            } else if (if (reverseDirection) currentOffset > availableSpace else targetOffset - currentOffset <= availableSpace) {
                if (reverseDirection) targetOffset - currentOffset else 0
            } else {
                if (reverseDirection) availableSpace - currentOffset else availableSpace
            }
        }
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) throw IllegalArgumentException()
        }
        @JvmStatic
        fun isProcessCanceledException(exception: Throwable): Boolean {
            var javaClass: Class<*> = exception.javaClass
            // Matches by canonical name, so the check needs no compile-time dependency on that
            // class. It walks up the superclass chain and returns false once it passes Object.
            while (javaClass.canonicalName != "com.intellij.openapi.progress.ProcessCanceledException") {
                javaClass = javaClass.superclass ?: return false
            }
            return true
        }
        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: Reader): String {
            val stringWriter = StringWriter()
            val buffer = CharArray(8192)
            // Reads in chunks of 8192 chars until read returns -1. The reader is not closed here,
            // so the caller still owns it.
            var charsRead = reader.read(buffer)
            while (charsRead >= 0) {
                stringWriter.write(buffer, 0, charsRead)
                charsRead = reader.read(buffer)
            }
            return stringWriter.toString()
        }
        @JvmStatic
        @Composable
        fun rememberSnapFlingBehavior(listState: ListScrollController): FlingHandler {
            // Keyed on listState alone, so the snap info is rebuilt only when a different list
            // state is passed.
            val snapInfo = remember(listState) { SnapInfoHolder(listState) }
            val density = LocalDensity.current
            val decayAnimationSpec = rememberDecaySpec()

            // Rebuilds the fling wrapper whenever the snap info, the decay spec or the density
            // changes. Settling uses a spring with stiffness 400.
            return remember(snapInfo, decayAnimationSpec, density) {
                ActionClickWrapper(
                    snapInfo,
                    decayAnimationSpec,
                    spring(stiffness = 400.0f)
                )
            }
        }
        @JvmStatic
        fun createStrategy(strategy: Int): ChangePasswordViewModel = when (strategy) {
            1 -> StrategyOne()
            0 -> HelperService()
            else -> HelperService()
        }
        @JvmStatic
        fun getLongProperty(property: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // A SecurityException while reading the property is treated like an absent property,
            // so the default is returned.
            var value = try { System.getProperty(property) } catch (_: SecurityException) { null }
            if (value == null) return defaultValue
            val longValue = MoneyFormatter.parseLongOrNull(value)
            // A value that does not parse as a Long fails with IllegalStateException instead of
            // falling back to the default.
            if (longValue == null) throw IllegalStateException("System property '$property' has unrecognized value '$value'".toString())
            val result = longValue
            if (minValue <= result && result <= maxValue) return result
            throw IllegalStateException("System property '$property' should be in range $minValue..$maxValue, but is '$result'".toString())
        }
        // Bit 8 of the mask selects Int.MAX_VALUE as the upper bound.
        @JvmStatic
        fun getIntProperty(defaultValue: Int, defaultsMask: Int, propertyName: String): Int {
            // The lower bound is always 1; for example, a mask of 0 limits the value to
            // 1..2097150.
            val maxValue = if ((defaultsMask and 8) != 0) 2147483647L else 2097150L
            return getLongProperty(propertyName, defaultValue.toLong(), 1L, maxValue).toInt()
        }
        @JvmStatic
        fun booleanToByte(value: Boolean?): Byte = when (value) {
            false -> 0
            true -> 1
            else -> -1
        }
        @JvmStatic
        fun byteToBoolean(value: Byte): Boolean? = when (value.toInt()) {
            0 -> false
            1 -> true
            else -> null
        }
        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            // A colon marks an IP literal; square brackets around it are stripped before parsing,
            // and any parse failure returns null.
            if (":" in host) {
                val address = (if (StringReplacer.startsWith(host, "[", false) && StringReplacer.endsWith(host, "]", false)) {
                    parseIpv6(1, host.length - 1, host)
                } else {
                    parseIpv6(0, host.length, host)
                }) ?: return null
                val addressBytes = address.address
                if (addressBytes.size == 16) {
                    // Find the longest run of zero groups to compress as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var index = 0
                    while (index < addressBytes.size) {
                        var currentIndex = index
                        // Runs are scanned over two-byte groups, so a run of 4 or more bytes means
                        // at least two zero groups; a single zero group is never compressed.
                        while (currentIndex < 16 && addressBytes[currentIndex] == 0.toByte() && addressBytes[currentIndex + 1] == 0.toByte()) {
                            currentIndex += 2
                        }
                        val length = currentIndex - index
                        if (length > longestRunLength && length >= 4) {
                            longestRunLength = length
                            longestRunOffset = index
                        }
                        // Steps past the non-zero group that ended the run; it is printed by the
                        // output loop, not here.
                        index = currentIndex + 2
                    }
                    val buffer = Buffer()
                    var currentPosition = 0
                    while (currentPosition < addressBytes.size) {
                        if (currentPosition == longestRunOffset) {
                            // Writes ':' (ASCII 58). Together with the separator written before
                            // the next group, this forms "::". Worked example:
                            // 2001:db8:0:0:0:0:0:1 has a run at offset 4 of length 10 and prints
                            // as 2001:db8::1.
                            buffer.writeByte(58)
                            currentPosition += longestRunLength
                            // A run that reaches the end needs a second colon, so 1:0:0:0:0:0:0:0
                            // prints as 1::.
                            if (currentPosition == 16) buffer.writeByte(58)
                        } else {
                            if (currentPosition > 0) buffer.writeByte(58)
                            val hextetValue = (addressBytes[currentPosition].toInt() and 255 shl 8) or (addressBytes[currentPosition + 1].toInt() and 255)
                            buffer.writeHex(hextetValue.toLong())
                            currentPosition += 2
                        }
                    }
                    return buffer.readUtf8()
                }
                // A 4-byte result arises when the 16 parsed bytes form an IPv4-mapped address,
                // which the Java platform returns as an IPv4 address, so it prints in dotted form.
                if (addressBytes.size == 4) return address.hostAddress
                throw AssertionError(MessageFormatter.concat('\'', "Invalid IPv6 address: '", host))
            } else {
                try {
                    // Converts internationalized names to their ASCII form; IDN rejects a bad
                    // label with IllegalArgumentException, and that becomes null.
                    val punycode = IDN.toASCII(host)
                    val lowerCase = punycode.lowercase(Locale.US)
                    if (lowerCase.isNotEmpty()) {
                        var charIndex = 0
                        val length = lowerCase.length
                        while (charIndex < length) {
                            val ch = lowerCase[charIndex]
                            // Control characters and anything at or above 127 reject the host, as
                            // does any character found in the forbidden set.
                            if (ch > 31.toChar() && ch < 127.toChar()) {
                                val isForbidden = StringUtils.indexOf(" #%/:?@[\\]", ch, 0, 6) != -1
                                if (isForbidden) return null
                                charIndex++
                            } else {
                                return null
                            }
                        }
                        return lowerCase
                    }
                } catch (_: IllegalArgumentException) {
                    return null
                }
                return null
            }
        }
        @JvmStatic
        fun incrementOrZero(inputIndex: Int): Int = when (inputIndex) {
            in 0..14 -> inputIndex + 1
            16 -> 17
            else -> 0
        }
        @JvmStatic
        fun parseIpv6(start: Int, end: Int, input: String): InetAddress? {
            val ipv6Buffer = ByteArray(16)
            var bufferIndex = 0
            var compressionPoint = -1
            var currentPosition = -1
            var position = start
            while (position < end) {
                // A ninth group would overflow the 16 bytes, so the input is rejected.
                if (bufferIndex == 16) return null
                val endIndex = position + 2
                if (endIndex <= end && StringReplacer.regionStartsWith(input, position, "::", false)) {
                    // A second "::" is rejected.
                    if (compressionPoint != -1) return null
                    bufferIndex += 2
                    compressionPoint = bufferIndex
                    // A trailing "::" ends the parse here; the shift at the end pads the remaining
                    // groups with zeros.
                    if (endIndex == end) break
                    currentPosition = endIndex
                } else {
                    // Every group after the first must be preceded by ':'; a '.' instead means the
                    // digits just parsed as hex were really the first IPv4 octet.
                    if (bufferIndex != 0) {
                        if (!StringReplacer.regionStartsWith(input, position, ":", false)) {
                            if (StringReplacer.regionStartsWith(input, position, ".", false)) {
                                // Embedded dotted IPv4 address replaces the last group.
                                var targetIndex = bufferIndex - 2
                                val startIndex = targetIndex
                                var scanIndex = currentPosition
                                while (scanIndex < end) {
                                    if (targetIndex == 16) return null
                                    if (targetIndex != startIndex) {
                                        if (input[scanIndex] != '.') return null
                                        scanIndex++
                                    }
                                    var digitValue = 0
                                    var digitStart = scanIndex
                                    while (digitStart < end) {
                                        val char = input[digitStart]
                                        if (char < '0' || char > '9') break
                                        // Rejects a leading zero, since digitValue is still 0 when
                                        // a second digit arrives, so "01" fails while "0" alone
                                        // passes.
                                        if (digitValue == 0 && scanIndex != digitStart) return null
                                        digitValue = digitValue * 10 + (char - '0')
                                        if (digitValue > 255) return null
                                        digitStart++
                                    }
                                    if (digitStart - scanIndex == 0) return null
                                    ipv6Buffer[targetIndex] = digitValue.toByte()
                                    targetIndex++
                                    scanIndex = digitStart
                                }
                                // Succeeds only if exactly four octets were written, replacing the
                                // last group and filling one more.
                                if (targetIndex == bufferIndex + 2) {
                                    bufferIndex += 2
                                    break
                                }
                            }
                            return null
                        }
                        position++
                    }
                    currentPosition = position
                }
                position = currentPosition
                var groupValue = 0
                while (position < end) {
                    val hexDigit = ByteUtil.parseHexDigit(input[position])
                    if (hexDigit == -1) break
                    groupValue = (groupValue shl 4) + hexDigit
                    position++
                }
                val length = position - currentPosition
                // A group must have one to four hex digits; for example, "12345" is rejected.
                if (length == 0 || length > 4) return null
                val bytePosition = bufferIndex + 1
                ipv6Buffer[bufferIndex] = ((groupValue ushr 8) and 255).toByte()
                bufferIndex += 2
                ipv6Buffer[bytePosition] = (groupValue and 255).toByte()
            }
            if (bufferIndex != 16) {
                // Fewer than 16 bytes is valid only with "::". For example, with "::1",
                // bufferIndex is 4 and compressionPoint is 2, so bytes 2..3 move to 14..15 and
                // bytes 2..13 are zeroed.
                if (compressionPoint == -1) return null
                val moveLength = bufferIndex - compressionPoint
                System.arraycopy(ipv6Buffer, compressionPoint, ipv6Buffer, 16 - moveLength, moveLength)
                Arrays.fill(ipv6Buffer, compressionPoint, 16 - bufferIndex + compressionPoint, 0.toByte())
            }
            return InetAddress.getByAddress(ipv6Buffer)
        }
    }

    override fun getLocales(): LocaleList {
        // Reports exactly one locale, the JVM default at the time of the call.
        return LocaleList(listOf(LocaleItem(Locale.getDefault())))
    }
    override fun parseLocale(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // A malformed tag resolves to the undetermined locale. That case is only logged, and the
        // locale is still returned.
        if (locale.toLanguageTag() == "und") {
            Log.e("Locale", "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
        }
        return locale
    }
    /**
     * Asks the given lambda for the DataSource provider and wraps the result in a model entry.
     */
    override fun resolveDependency(middleNameLambda: MiddleNameLambda): Any = RemoteModelMap.ModelEntry(middleNameLambda.getProvider(DataSource::class.java))
    /**
     * Branches on kind: 8 and 7 each select a dedicated branch, and every other value, including
     * the 18 set by the Options constructor, uses the final branch.
     */
    override fun getValue(): Any? = when (kind) {
        8 -> {
            (M5_2.b.a.a as N5_2).zza()
        }
        7 -> {
            (z5_2.b.a.a as A5_2).d()
        }
        else -> {
            Y5_2.b.get().b()
        }
    }
}
