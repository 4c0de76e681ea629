/*
 * One class that implements four interfaces, where each method casts delegate to the type it
 * needs, so the constructor used, and through it kind and delegate, decides which methods work;
 * calling one with another kind's delegate throws ClassCastException. Its roles include an
 * analytics logger, SQLite statement binding, a 512-bit table multiplier, reflective calls on a
 * Dilithium matrix, a Provider of a package name, a content-provider config loader and a
 * consent-source map. The multiplier needs init before multiplyH, because init creates the table
 * that multiplyH reads. The consent map is filled by setPurposeFromCode or putPurpose and read by
 * toString.
 */
package app.util

import android.content.Context
import android.database.sqlite.SQLiteStatement
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.collection.ArrayMap
import androidx.collection.LongList
import androidx.collection.MutableLongList
import androidx.collection.mutableLongListOf
import android.content.ContentResolver
import com.google.android.gms.internal.measurement.zzih
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import android.net.Uri
import javax.inject.Provider
import org.bouncycastle.crypto.modes.kgcm.KGCMMultiplier
import org.bouncycastle.crypto.modes.kgcm.KGCMUtil_512
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap

/** Holder whose behaviour depends on [kind]; [delegate] keeps the state used by that kind. */
class DataHolder : AnalyticsEventLogger, KGCMMultiplier, Provider<Any>, zzih<Any?> {
    val kind: Int
    /**
     * Holds a different type per kind (lookup table, EnumMap, MutableLongList, statement,
     * provider, loader); it is a var because init swaps a null delegate for a new table.
     */
    var delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 9 is Bouncy Castle's Dilithium matrix (one vector per row of the engine); the library
     * keeps its classes package-private, so they are reached by reflection.
     */
    constructor(builder: Any) {
        kind = 9
        delegate = Class.forName("org.bouncycastle.pqc.legacy.crystals.dilithium.PolyVecMatrix")
            .getDeclaredConstructor(builder.javaClass).apply { isAccessible = true }.newInstance(builder)
    }

    /**
     * Kind 4 gets an empty consent map, kind 8 none, and every other kind gets the CameraX quirk
     * looked up from DeviceQuirks.
     */
    constructor(i: Int) {
        kind = i
        // Kind 8 starts with no delegate; init fills the table on first use.
        delegate = when (i) {
            4 -> EnumMap<q1_2, Enum<*>>(q1_2::class.java)
            8 -> null
            else -> DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
        }
    }

    /**
     * Events are forwarded with origin "clx"; the bundle is passed through unchanged.
     */
    override fun logEvent(name: String, bundle: Bundle?) {
        (delegate as AnalyticsConnector).logEvent("clx", name, bundle)
    }

    /**
     * SQLite bind indexes start at 1.
     */
    fun bindLong2(i: Int, value: Long) {
        (delegate as SQLiteStatement).bindLong(i, value)
    }

    /**
     * The values are copied into a fresh map, so later puts do not change the caller's map.
     */
    constructor(consentValues: EnumMap<q1_2, Enum<*>>) {
        kind = 4
        val initialConsents = consentValues
        val consents = EnumMap<q1_2, Enum<*>>(q1_2::class.java)
        delegate = consents
        consents.putAll(initialConsents)
    }

    /**
     * A null array gives an empty list with room for 16 values; otherwise the list holds the given
     * values.
     */
    constructor(array: LongArray?) {
        kind = 2
        val raw = array
        val x: LongList
        if (raw != null) {
            x = mutableLongListOf(*raw)
        } else {
            x = MutableLongList(16)
        }
        delegate = x
    }

    /** Builds the multiplication table for the given hash key, unless it is already built for that key. */
    override fun init(hashKey: LongArray) {
        // Row 1 holds the key, so comparing the eight words of hashKey with row 1 (OR of XORs
        // equal to zero) skips a rebuild when the key is unchanged.
        var table = delegate as Array<LongArray>?
        if (table == null) {
            table = Array(256) { LongArray(8) }
            delegate = table
        } else if ((hashKey[0] xor table[1][0]) or
            (hashKey[1] xor table[1][1]) or
            (hashKey[2] xor table[1][2]) or
            (hashKey[3] xor table[1][3]) or
            (hashKey[4] xor table[1][4]) or
            (hashKey[5] xor table[1][5]) or
            (hashKey[6] xor table[1][6]) or
            (hashKey[7] xor table[1][7]) == 0L) {
            return
        }
        KGCMUtil_512.copy(hashKey, table[1])
        var n = 2
        // Row n is row n/2 shifted left one bit, with 0x125 XORed into word 0 when the top bit of
        // word 7 was set, and row n+1 is row n XOR row 1; so row 2 comes from row 1, row 3 is row
        // 2 XOR row 1, and row 0 stays all zero.
        while (n < 256) {
            val td = delegate as Array<LongArray>
            val lv1 = td[n shr 1]
            val lv2 = td[n]
            val c0 = lv1[0]; val c1 = lv1[1]; val c2 = lv1[2]; val c3 = lv1[3]
            val c4 = lv1[4]; val c5 = lv1[5]; val c6 = lv1[6]; val c7 = lv1[7]
            lv2[0] = c0 shl 1 xor (c7 shr 63 and 0x125L)
            lv2[1] = c1 shl 1 or (c0 ushr 63)
            lv2[2] = c2 shl 1 or (c1 ushr 63)
            lv2[3] = c3 shl 1 or (c2 ushr 63)
            lv2[4] = c4 shl 1 or (c3 ushr 63)
            lv2[5] = c5 shl 1 or (c4 ushr 63)
            lv2[6] = c6 shl 1 or (c5 ushr 63)
            lv2[7] = c7 shl 1 or (c6 ushr 63)
            KGCMUtil_512.add(lv2, td[1], td[n + 1])
            n += 2
        }
    }

    /** Multiplies [value] in place by the hash key, one byte at a time via the table. */
    override fun multiplyH(value: LongArray) {
        // Horner's scheme over the 64 bytes: start from the row for the top byte (bits 56 to 63 of
        // word 7), then for each lower byte shift the accumulator left eight bits and add that
        // byte's row.
        val lv = LongArray(8)
        KGCMUtil_512.copy((delegate as Array<LongArray>)[(value[7] ushr 56 and 255L).toInt()], lv)
        for (i in 62 downTo 0) {
            val c0 = lv[0]; val c1 = lv[1]; val c2 = lv[2]; val c3 = lv[3]
            val c4 = lv[4]; val c5 = lv[5]; val c6 = lv[6]; val c7 = lv[7]
            val sr = c7 ushr 56
            // The byte shifted out of word 7 is folded back into word 0 by these four XORs.
            lv[0] = c0 shl 8 xor sr xor (sr shl 2) xor (sr shl 5) xor (sr shl 8)
            lv[1] = c1 shl 8 or (c0 ushr 56)
            lv[2] = c2 shl 8 or (c1 ushr 56)
            lv[3] = c3 shl 8 or (c2 ushr 56)
            lv[4] = c4 shl 8 or (c3 ushr 56)
            lv[5] = c5 shl 8 or (c4 ushr 56)
            lv[6] = c6 shl 8 or (c5 ushr 56)
            lv[7] = c7 shl 8 or (c6 ushr 56)
            // Byte i lies in word i/8 at bit offset (i mod 8)·8; for i = 62 that is word 7, bits
            // 48 to 55.
            KGCMUtil_512.add((delegate as Array<LongArray>)[(value[i ushr 3] ushr ((i and 7) shl 3) and 255L).toInt()], lv, lv)
        }
        KGCMUtil_512.copy(lv, value)
    }

    fun bindString2(i: Int, value: String) {
        (delegate as SQLiteStatement).bindString(i, value)
    }

    fun clearBindings2() {
        (delegate as SQLiteStatement).clearBindings()
    }

    /** Expands the matrix from the seed [mask] (SHAKE-128 rejection sampling per entry). */
    fun generateBlocks(mask: ByteArray) {
        // Works only with a kind-9 delegate; expandMatrix is looked up on the delegate's own
        // class.
        delegate!!.javaClass.getDeclaredMethod("expandMatrix", ByteArray::class.java)
            .apply { isAccessible = true }.invoke(delegate, mask)
    }

    override fun get(): Any {
        // The wrapped provider must yield a Context; a null package name throws rather than being
        // returned.
        val packageName = ((delegate as Provider<*>).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /** target = matrix times [vector], each row a Montgomery pointwise product sum. */
    fun addTables(target: Any, vector: Any) {
        // getDeclaredMethod needs exact parameter classes, so the runtime classes of target and
        // vector must match the declared ones.
        delegate!!.javaClass.getDeclaredMethod("pointwiseMontgomery", target.javaClass, vector.javaClass)
            .apply { isAccessible = true }.invoke(delegate, target, vector)
    }

    /** Fetches configuration from ContentProvider */
    override fun zza(): Map<*, *> {
        val loader = delegate!!
        // Phenotype's ConfigurationContentLoader: its resolver, uri and projection are private.
        fun field(name: String) = loader.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(loader)
        // Gives null when no provider is found for the URI, and that falls back to an empty map.
        val config = (field("zzc") as ContentResolver).acquireUnstableContentProviderClient(field("zzd") as Uri)
        if (config == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values")
            return Collections.EMPTY_MAP
        }
        return try {
            val result = config.query(field("zzd") as Uri, field("zzb") as Array<String>, null, null, null)
            try {
                if (result == null) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values")
                    return Collections.EMPTY_MAP
                }
                val count = result.count
                if (count == 0) {
                    return Collections.EMPTY_MAP
                }
                // Up to 256 rows use an ArrayMap; more, say 300, use a HashMap sized 300 with load
                // factor 1.0, so it fills without resizing.
                val capacityu: MutableMap<String?, String?> = if (count <= 256) {
                    ArrayMap(count)
                } else {
                    HashMap(count, 1.0f)
                }
                while (result.moveToNext()) {
                    val key = result.getString(0)
                    val value = result.getString(1)
                    // Column 0 is the key and column 1 the value; a repeated key keeps the last
                    // row's value.
                    capacityu[key] = value
                }
                // Stopping before the end means the read broke off, so an empty map is returned
                // rather than a partial one.
                if (!result.isAfterLast) {
                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values")
                    Collections.EMPTY_MAP
                } else {
                    capacityu
                }
            } finally {
                // Closes the cursor on every path, the early empty-map returns included.
                result?.close()
            }
        } catch (e: RemoteException) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e)
            Collections.EMPTY_MAP
        } finally {
            // Releases the client on every path, including after a RemoteException.
            config.release()
        }
    }

    /**
     * -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any
     * other code, such as 10, gives UNSET.
     */
    fun setPurposeFromCode(type: q1_2, code: Int) {
        val source = when (code) {
            -30 -> consentSource("TCF")
            -20 -> consentSource("API")
            -10 -> consentSource("MANIFEST")
            0 -> consentSource("API")
            30 -> consentSource("INITIALIZATION")
            else -> consentSource("UNSET")
        }
        (delegate as EnumMap<q1_2, Enum<*>>).put(type, source)
    }

    /**
     * Replaces any source already stored for that type.
     */
    fun putPurpose(type: q1_2, source: Enum<*>) {
        (delegate as EnumMap<q1_2, Enum<*>>)[type] = source
    }

    /**
     * Kind 4 renders "1" followed by zza of each type's source in enum order, with UNSET for types
     * that have no entry.
     */
    override fun toString(): String {
        if (kind != 4) return super.toString()
        val stringBuilder = StringBuilder("1")
        for (type in q1_2.values()) {
            val source = (delegate as EnumMap<q1_2, Enum<*>>).get(type) ?: consentSource("UNSET")
            stringBuilder.append(consentSources.getDeclaredMethod("zza", consentSources).apply { isAccessible = true }.invoke(null, source))
        }
        return stringBuilder.toString()
    }
}

/**
 * The consent type enum used as the EnumMap key.
 */
private typealias q1_2 = com.google.android.gms.measurement.internal.zzjc.zza

// Measurement's consent source enum (package-private in the library), read by constant name.
private val consentSources = Class.forName("com.google.android.gms.measurement.internal.zzal")
/**
 * Throws NoSuchElementException if no constant has the given name.
 */
private fun consentSource(name: String) = consentSources.enumConstants.first { (it as Enum<*>).name == name } as Enum<*>
