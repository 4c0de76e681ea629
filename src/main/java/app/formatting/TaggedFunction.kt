/*
 * Stores an integer kind that selects what apply does and groups stateless helpers for provider
 * registration, string joining, parcel headers, error posting, algorithm mapping and constraint
 * anchor serialization. apply treats kind 2 as a cursor row check, and every other kind passes the
 * input as a string to AbstractIqBuilder.b. The longest path is applyAnchor, which resolves the
 * offset from a bit mask, maps the anchor index to a side name, and stores a four-element parsed
 * array under the anchorable's key.
 */
package app.formatting

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.database.Cursor
import android.os.Parcel
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2
import constraint.ConstraintAnchors
import androidx.constraintlayout.compose.HorizontalAnchorable
import crypto.AlgorithmMappings
import androidx.media3.common.util.ListenerSet
import java.util.Collections
import java.util.HashMap
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.jivesoftware.smack.packet.AbstractIqBuilder
import org.jivesoftware.smack.util.Function
import parser.ParsedArray
import parser.ParsedContainer
import parser.ParsedNumber
import parser.ParsedString
import query.QueryMapper

class TaggedFunction(val kind: Int) : QueryMapper.Operation, Function<Any?, Any?>, ListenerSet.Event<Any?> {

    /**
     * The event time and value are dropped; only kind is stored.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, kind: Int) : this(kind)

    override fun apply(input: Any?): Any? {
        return when (kind) {
            // Gives true when the cursor has at least one row and false for an empty cursor; the
            // cursor is not closed here.
            2 -> (input as Cursor).count > 0
            else -> AbstractIqBuilder.b(input as String)
        }
    }
    
    override fun invoke(o: Any?) {
        val listener = o as AnalyticsListener
        when (kind) {
            12 -> listener.javaClass
            else -> listener.javaClass
        }
    }
    
    companion object {
        @JvmStatic
        fun addAlgorithmAndBuild(provider: ConfigurableProvider, algorithm: String, permission: String, builder: String, digestOid: ASN1ObjectIdentifier): StringBuilder {
            // The third argument, permission, is what gets registered; the returned builder
            // already holds builder so the caller can keep appending.
            provider.addAlgorithm(algorithm, digestOid, permission)
            return StringBuilder().append(builder)
        }
        
        @JvmStatic
        fun concatStrings(s1: String, s2: String, s3: String, s4: String): String {
            // Joins the four strings left to right; none can be null because all four parameters
            // are non-null types.
            return s1 + s2 + s3 + s4
        }
        
        @JvmStatic
        fun unmodifiableCopy(map: HashMap<Any?, Any?>) {
            // Wraps a copy of map in an unmodifiable view and returns nothing, so map itself is
            // never changed.
            HashMap(map).let { Collections.unmodifiableMap(it) }
        }
        
        @JvmStatic
        fun computeHeight(tabIndex: Int, oid: Int, featureFlags: Int): Int {
            // Adds the other two arguments to the value that f0_2.a returns for tabIndex.
            return f0_2.a(tabIndex) + oid + featureFlags
        }
        
        @JvmStatic
        fun postDorteDorError(cause: Throwable?, dorteDorRepositoryImpl: DorteDorRepositoryImpl, error: Throwable, liveData: MutableLiveData<Any?>) {
            // The non-null assertion throws NullPointerException for a null cause, before the
            // repository is consulted or anything is posted.
            cause!!
            val dorteDorError = dorteDorRepositoryImpl.getDorteDorError(error)
            // postValue hands the value to the main thread, so observers get it later, and only
            // the last value posted before dispatch is delivered.
            liveData.postValue(dorteDorError)
        }
        
        @JvmStatic
        fun writeListAndIterate(parcel: Parcel, i: Int, list: List<*>): Iterator<*> {
            // Writes the tag and the size as a header, then returns an iterator so the caller can
            // write each element; an empty list leaves only the two ints.
            parcel.writeInt(i)
            val size = list.size
            parcel.writeInt(size)
            return list.iterator()
        }
        
        @JvmStatic
        fun appendAll(stringBuilder: StringBuilder, prefix: String, str: String, list: List<*>, suffix: String) {
            stringBuilder.append(prefix)
            stringBuilder.append(str)
            // The list goes in through its toString, for example [1, 2].
            stringBuilder.append(list)
            stringBuilder.append(suffix)
        }
        
        @JvmStatic
        fun putSecondaryMapping(map: HashMap<Any?, Any?>, oid: ASN1ObjectIdentifier) {
            // Replaces any existing entry for oid with a new SecondaryMapping.
            map.put(oid, AlgorithmMappings.SecondaryMapping())
        }
        
        @JvmStatic
        fun applyAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintAnchors.HorizontalAnchor, anchorOffset: Float, mask: Int) {
            // bit 2 of the mask means the offset was not given
            val offset = if ((mask and 2) != 0) 0f else anchorOffset
            // The gone offset is always written as zero.
            val goneOffset = 0f
            // Index 0 maps to top and 1 to bottom; any other index logs an error and keeps the top
            // default.
            val index = anchor.index
            var anchorName = "top"
            if (index != 0) {
                if (index != 1) {
                    Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                } else {
                    anchorName = "bottom"
                }
            }
            // Serialized as [id, side, offset, goneOffset]. For example, anchor id 5, index 1 and
            // offset 8 with mask 0 give ["5", "bottom", 8, 0], while mask 2 would make the offset
            // 0.
            val array: ParsedContainer = ParsedArray(CharArray(0))
            array.add(ParsedString.from(anchor.id.toString()))
            array.add(ParsedString.from(anchorName))
            array.add(ParsedNumber(offset))
            array.add(ParsedNumber(goneOffset))
            anchorable.constraintObject.put(anchorable.key, array)
        }
        
    }
}
