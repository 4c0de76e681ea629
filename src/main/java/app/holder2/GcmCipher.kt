/*
 * Reuses primary and secondary as the state of whichever role an instance plays, and each method
 * casts them to the types it needs, so a method called on an instance set up for another role
 * fails at its cast. setKey must run before multiply: primary then holds the 16-byte key and
 * secondary a 256-row table that multiply reads one byte at a time. For get, primary is the
 * generating function and secondary a ClassValueCache. For precompute, primary is a template
 * PrecomputedInfo and secondary an AppProvider.
 */
package app.holder2

import android.util.Log
import app.integration.AppProvider
import app.util3.Bytes
import cache.ClassValueCache
import cache.ParametrizedCache
import cache.ParametrizedEntry
import cache.SoftValueHolder
import cache.TypeKey
import curve.CurvePoint
import curve.PointMap
import curve.PrecomputeInput
import curve.PrecomputedInfo
import curve.Precomputer
import serial.Serializer
import app.share.FileStore
import java.io.File
import java.io.IOException
import java.lang.reflect.Array as ReflectArray
import java.lang.ref.SoftReference
import kotlin.reflect.KClass
import kotlin.reflect.KType

class GcmCipher(@JvmField var primary: Any?, @JvmField var secondary: Any?): B2BRoamingDetailsComponent, Precomputer, ParametrizedCache
{
    constructor(): this(null,null)
    constructor(generationFunction: (Any?, Any?) -> Any?): this(generationFunction,ClassValueCache<Any?>())

    fun createMarker()
    {
        val markerName = primary as String
        try
        {
            val fileStore = secondary as FileStore
            File(fileStore.filesDir, markerName).createNewFile()
        }
        catch (ioe: IOException)
        {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, ioe)
        }
    }

    fun setKey(bs: ByteArray)
    {
        if (secondary == null)
        {
            val data = intArrayOf(256, 2)
            // First call only: this allocates 256 rows of two longs, zero-filled; row 0 is never
            // written, so it stays zero.
            secondary = ReflectArray.newInstance(java.lang.Long.TYPE, *data) as Array<LongArray>
        }
        else
        {
            // Constant-time comparison with the current key; an unchanged key keeps the table.
            var res = 0
            val data = primary as ByteArray

            for (i in 0..15)
                res = res or (data[i].toInt() xor bs[i].toInt())

            // res is 0 only for an equal key, and then (0 - 1) shr 31 gives -1, which is nonzero;
            // res = 4 gives (2 or 0) - 1 = 1, which shifts to 0.
            val same = ((((res ushr 1) or (res and 1)) - 1) shr 31).toByte()

            if (same.toInt() != 0)
                return
        }
        primary = ByteArray(16)
        val key = primary as ByteArray
        bs.copyInto(key, 0, 0, 16)

        val table = secondary as Array<LongArray>
        val data_ = table[1]
        for (i2 in 0..1)
        {
            data_[i2] = Bytes.readLong(i2 shl 3, key)
        }

        // Entry 1 holds the shifted and reduced key; every other entry is derived from it.
        val v0 = data_[0]
        val v1 = data_[1]
        val carry = v1 shl 57
        data_[0] = (carry ushr 7) xor ((v0 ushr 7) xor carry xor (carry ushr 1) xor (carry ushr 2))
        data_[1] = (v0 shl 57) or (v1 ushr 7)

        // Even row i is row i/2 shifted one bit across both words, with the constant xored in when
        // the top bit of word 0 was set. Odd row i+1 is row i xor row 1. The ascending order is
        // needed because row i/2 must already be filled, e.g. row 3 at i = 2 before row 6 at i =
        // 6.
        for (i in 2 until 256 step 2)
        {
            val half = table[i shr 1]
            val entry = table[i]
            val lo = half[0]
            val hi = half[1]
            val mask = lo shr 63
            entry[0] = ((lo xor (0xE100000000000000UL.toLong() and mask)) shl 1) or (hi ushr 63)
            entry[1] = (hi shl 1) or -mask

            val next = table[i + 1]
            next[0] = entry[0] xor table[1][0]
            next[1] = table[1][1] xor entry[1]
        }
    }

    // Applies Horner's rule from byte 15 down: each step shifts the 128-bit accumulator 8 bits,
    // folds the outgoing byte back in at shifts 0, 1, 2 and 7, and xors in the row for the next
    // byte. The result overwrites bs.
    fun multiply(bs: ByteArray)
    {
        val table = secondary as Array<LongArray>
        val data = table[bs[15].toInt() and 0xff]
        var z0 = data[0]
        var z1 = data[1]

        for (i in 14 downTo 0)
        {
            val entry = table[bs[i].toInt() and 0xff]

            val v0 = z1 shl 56
            z1 = ((z1 ushr 8) or (z0 shl 56)) xor entry[1]
            z0 = (z0 ushr 8) xor entry[0] xor v0 xor (v0 ushr 1) xor (v0 ushr 2) xor (v0 ushr 7)
        }
        Bytes.writeLong(0, z0, bs)
        Bytes.writeLong(8, z1, bs)
    }

    override fun get(key: KClass<*>, list: ArrayList<KType>): Result<Serializer<*>?>
    {
        // The per-class map sits behind a soft reference; if that reference is cleared, every type
        // list for the class is computed again.
        val holder = (secondary as ClassValueCache<*>).get(key.java) as SoftValueHolder<Any?>

        var entry = holder.reference.get()

        if (entry == null)
        {
            synchronized(holder)
            {
                entry = holder.reference.get()
                if (entry == null)
                {
                    entry = ParametrizedEntry<Any?>()
                    holder.reference = SoftReference(entry)
                }
            }
        }

        val entries = (entry as ParametrizedEntry<Any?>).entries
        val k = list.map { TypeKey(it) }

        // Failures are cached as well, so a type list is computed at most once.
        var result = entries.get(k)

        if (result == null)
        {
            val computed = runCatching {
                (primary as (Any?, Any?) -> Any?).invoke(key, list) as Serializer<*>?
            }
            // putIfAbsent keeps the first stored value, so callers that race on the same type list
            // all return the same Result.
            result = entries.putIfAbsent(k, computed) ?: computed
        }

        return result
    }

    override fun precompute(existing: PrecomputeInput?): PrecomputeInput
    {
        val info = existing as? PrecomputedInfo

        val data = primary as PrecomputedInfo

        val width = data.width
        val length = data.points.size

        // The existing info is reused only if its width and both point arrays cover the template;
        // for example, an existing width of 4 against a template width of 5 forces a rebuild.
        if (info != null && info.width >= width)
        {
            val points = info.points
            if (points != null && points.size >= length)
            {
                val negated = info.negatedPoints
                if (negated != null && negated.size >= length)
                {
                    if (info.countdown > 0)
                        info.countdown--

                    return info
                }
            }
        }

        // A rebuild maps each point through the provider's PointMap and keeps the negations at
        // matching indices.
        val result = PrecomputedInfo()
        result.countdown = data.countdown

        val point = data.point
        if (point != null)
            result.point = point.map((secondary as AppProvider).source as PointMap)

        val points = data.points
        val mapped = Array<CurvePoint>(points.size) {
            points[it].map((secondary as AppProvider).source as PointMap)
        }
        result.points = mapped
        result.width = width

        result.negatedPoints = Array<CurvePoint>(mapped.size) {
            mapped[it].negate()
        }

        return result
    }

}
