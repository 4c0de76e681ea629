/*
 * A small hook whose resolve picks a lookup by source number, beside a companion of unrelated
 * static helpers. The helpers cover ArraySet search and setup, text appending, Bundle paging
 * comparison, 4x4 matrix inversion, country record mapping and ArrayMap batching. The three drain
 * functions form a set: for one observer they must all share the same AtomicInteger and
 * ErrorHolder.
 */
package settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.arkivanov.essenty.parcelable.AndroidParcelableContainer
import com.google.android.gms.internal.measurement.h6_2
import com.google.android.gms.internal.measurement.i6_2
import com.google.android.gms.internal.measurement.k5_2
import io.reactivex.internal.util.ExceptionHelper
import java.util.ConcurrentModificationException
import java.util.concurrent.atomic.AtomicInteger
import app.collections2.ArrayUtils
import app.enums.EnumEntriesList
import errors.ErrorHolder
import layout.Spacer
import measurement.CoroutineAwareHook
import measurement.Flags
import plugins.ErrorPlugins
import reactive.EventObserver
import results.OperationResult
import roaming.Country2
import roaming.CountryProducts
import text.TextPosition
import app.collections3.CollectionUtils
import work.WorkerHook

class SettingsHelper(
    private val source: Int,
) : CoroutineAwareHook, WorkerHook {

    /**
     * Only 4 and 5 get their own branches; every other source value, negatives included, takes the
     * last branch.
     */
    override fun resolve(): Any? {
        return when (source) {
            4 -> {
                // Reading the flag list makes sure its holder is initialised first.
                Flags.list
                (h6_2.b.a.a as i6_2).zza()
            }
            5 -> {
                Flags.list
                k5_2.b.get().n0()
            }
            else -> {
                Flags.list
                k5_2.b.get().p0()
            }
        }
    }

    companion object {
        @JvmField
        var instance: SettingsHelper? = null
        fun createSpacer(position: Long, weight: Float): Spacer {
            return Spacer(weight, TextPosition(position))
        }
        /**
         * A null value leaves the container just as its constructor built it.
         */
        fun wrapParcelable(value: Parcelable?): AndroidParcelableContainer {
            val container = AndroidParcelableContainer(null)
            if (value != null) {
                container.b = value
                container.a = null
            }
            return container
        }

        /**
         * Both arrays get the same length, count, and indexOfKeyed relies on this when it reads b
         * at a position found in a. The old contents are dropped.
         */
        fun allocateArrays(builder: ArraySet<*>, count: Int) {
            builder.a = IntArray(count)
            builder.b = arrayOfNulls<Any>(count)
        }

        /**
         * A custom transform wins over every other case. Null and CharSequence go through
         * append(CharSequence), so null is written as the text null. A Char is appended as the
         * character, not as its code.
         */
        fun appendTo(builder: StringBuilder, value: Any?, customAppend: ((Any?) -> CharSequence)?) {
            if (customAppend != null) {
                builder.append(customAppend(value))
            } else if (value == null || value is CharSequence) {
                builder.append(value as CharSequence?)
            } else if (value is Char) {
                builder.append(value)
            } else {
                builder.append(value.toString())
            }
        }

        /**
         * Bundles match when their PAGE and PAGE_SIZE ints are equal, with a missing key read as
         * -1. So a null bundle equals one with neither key, but null against PAGE 0 gives false.
         */
        fun areBundlesEqual(a: Bundle?, b: Bundle?): Boolean {
            if (a === b) return true
            return when {
                a == null -> {
                    // This cannot throw, because two null bundles already returned true at the
                    // identity check.
                    b!!
                    b.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                            b.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                }
                b == null -> {
                    a.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                            a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                }

                else -> a.getInt("android.media.browse.extra.PAGE", -1) == b.getInt(
                    "android.media.browse.extra.PAGE",
                    -1
                ) &&
                        a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == b.getInt(
                    "android.media.browse.extra.PAGE_SIZE",
                    -1
                )
            }
        }

        internal fun enumEntries(entries: Array<out Enum<*>>) = EnumEntriesList(entries)

        // Compares every element without stopping at the first difference.
        fun contentEquals(first: IntArray, second: IntArray): Boolean {
            if (first.size != second.size) {
                return false
            }
            // The AND keeps false once it is set. So [1, 2] against [1, 3] turns false at index 1
            // yet still checks index 0.
            var equal = true
            var i = first.size - 1
            while (i >= 0) {
                equal = equal and (first[i] == second[i])
                i--
            }
            return equal
        }


        /**
         * Because it is declared in the companion, this extension can be called only where the
         * companion's members are in scope.
         */
        fun LifecycleOwner.toLifecycleScope(): LifecycleCoroutineScope {
            return this.lifecycle.coroutineScope
        }

        /**
         * The binary search finds one position holding hash. Several entries can share a hash, so
         * the run of equal values is then scanned forward and then backward, comparing b with key
         * by equals.
         */
        fun indexOfKeyed(map: ArraySet<*>, key: Any?, hash: Int): Int {
            val n = map.c
            if (n == 0) {
                return -1
            }
            var index: Int
            try {
                index = ArrayUtils.binarySearchInts(map.a, map.c, hash)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            if (index < 0) {
                return index
            }
            if (key == map.b[index]) {
                return index
            }
            var end: Int = index + 1
            while (end < n && map.a[end] == hash) {
                if (key == map.b[end]) {
                    return end
                }
                end++
            }
            var i = index - 1
            while (i >= 0 && map.a[i] == hash) {
                if (key == map.b[i]) {
                    return i
                }
                i--
            }
            // When no key matches, end is one past the run, so a run at 2..3 returns 4.inv(),
            // which is -5. The caller gets that slot back with inv().
            return end.inv()
        }
        /**
         * Inverts the 4x4 matrix in the first 16 floats of src into dst, using twelve 2x2 minors.
         * An identity src gives b00 = b11 = 1, every other minor 0 and det 1, so dst becomes the
         * identity. Arrays shorter than 16 return false and leave dst untouched.
         */
        fun invertMatrix(src: FloatArray, dst: FloatArray): Boolean {
            if (src.size < 16 || dst.size < 16) {
                return false
            }
            val a00 = src[0]
            val a01 = src[1]
            val a02 = src[2]
            val a03 = src[3]
            val a10 = src[4]
            val a11 = src[5]
            val a12 = src[6]
            val a13 = src[7]
            val a20 = src[8]
            val a21 = src[9]
            val a22 = src[10]
            val a23 = src[11]
            val a30 = src[12]
            val a31 = src[13]
            val a32 = src[14]
            val a33 = src[15]
            val b00 = a00 * a11 - a01 * a10
            val b01 = a00 * a12 - a02 * a10
            val b02 = a00 * a13 - a03 * a10
            val b03 = a01 * a12 - a02 * a11
            val b04 = a01 * a13 - a03 * a11
            val b05 = a02 * a13 - a03 * a12
            val b06 = a20 * a31 - a21 * a30
            val b07 = a20 * a32 - a22 * a30
            val b08 = a20 * a33 - a23 * a30
            val b09 = a21 * a32 - a22 * a31
            val b10 = a21 * a33 - a23 * a31
            val b11 = a22 * a33 - a23 * a32
            val det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06
            // Only an exact zero is rejected, and dst is then left unchanged.
            if (det == 0f) {
                return false
            }
            val invDet = 1f / det
            dst[0] = (a11 * b11 - a12 * b10 + a13 * b09) * invDet
            dst[1] = (-a01 * b11 + a02 * b10 - a03 * b09) * invDet
            dst[2] = (a31 * b05 - a32 * b04 + a33 * b03) * invDet
            dst[3] = (-a21 * b05 + a22 * b04 - a23 * b03) * invDet
            dst[4] = (-a10 * b11 + a12 * b08 - a13 * b07) * invDet
            dst[5] = (a00 * b11 - a02 * b08 + a03 * b07) * invDet
            dst[6] = (-a30 * b05 + a32 * b02 - a33 * b01) * invDet
            dst[7] = (a20 * b05 - a22 * b02 + a23 * b01) * invDet
            dst[8] = (a10 * b10 - a11 * b08 + a13 * b06) * invDet
            dst[9] = (-a00 * b10 + a01 * b08 - a03 * b06) * invDet
            dst[10] = (a30 * b04 - a31 * b02 + a33 * b00) * invDet
            dst[11] = (-a20 * b04 + a21 * b02 - a23 * b00) * invDet
            dst[12] = (-a10 * b09 + a11 * b07 - a12 * b06) * invDet
            dst[13] = (a00 * b09 - a01 * b07 + a02 * b06) * invDet
            dst[14] = (-a30 * b03 + a31 * b01 - a32 * b00) * invDet
            dst[15] = (a20 * b03 - a21 * b01 + a22 * b00) * invDet
            return det != 0f
        }
        fun hasNoError(result: OperationResult): Boolean {
            return result.error() == null
        }
        /**
         * Makes one Country2 per input, in the same order. An empty list gives an empty ArrayList.
         */
        internal fun mapToRecords(rawData: List<CountryProducts>): ArrayList<Country2> {
            val records = ArrayList<Country2>(CollectionUtils.sizeOrDefault(rawData, 10))
            for (c in rawData) {
                records.add(
                    Country2(
                        countryCode = c.getCountryCode(),
                        countryName = c.getCountryName(),
                        products = c.getProductList(),
                    )
                )
            }
            return records
        }

        /**
         * Emits only when wip was 0, meaning no drainValue call is emitting. Otherwise the
         * increment makes that call's decrementAndGet nonzero, and that call emits the terminal
         * event after its onNext. A collected error wins over onComplete.
         */
        fun drainComplete(actual: EventObserver, wip: AtomicInteger, error: ErrorHolder) {
            if (wip.getAndIncrement() == 0) {
                val terminated = ExceptionHelper.terminate(error)
                if (terminated != null) {
                    actual.onError(terminated)
                } else {
                    actual.onComplete()
                }
            }
        }

        fun drainError(actual: EventObserver, exc: Throwable, wip: AtomicInteger, error: ErrorHolder) {
            // Once the holder is terminated, addThrowable returns false, and exc goes to
            // ErrorPlugins.onError instead of a second terminal event.
            if (ExceptionHelper.addThrowable(error, exc)) {
                if (wip.getAndIncrement() == 0) {
                    actual.onError(ExceptionHelper.terminate(error))
                }
            } else {
                ErrorPlugins.onError(exc)
            }
        }

        fun drainValue(actual: EventObserver, value: Any?, wip: AtomicInteger, error: ErrorHolder) {
            // Only the caller that moves wip from 0 to 1 emits. A value that arrives while another
            // is being emitted, or after a terminal call, is dropped.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                actual.onNext(value)
                // A nonzero count here means drainComplete or drainError ran during onNext and
                // left the terminal event to this thread.
                if (wip.decrementAndGet() != 0) {
                    val terminated = ExceptionHelper.terminate(error)
                    if (terminated != null) {
                        actual.onError(terminated)
                    } else {
                        actual.onComplete()
                    }
                }
            }
        }

        /**
         * Hands map to action in batches of at most 999 entries, so 2,000 entries give batches of
         * 999, 999 and 2. Without disposeAll the batch values start as null, and whatever action
         * stores is copied back into map by key before the batch is cleared.
         */
        fun forEachChunked(
            map: ArrayMap<Any, Any?>,
            disposeAll: Boolean,
            action: (ArrayMap<Any, Any?>) -> Unit,
        ) {
            val chunk = ArrayMap<Any, Any?>(999)
            var count = 0
            var index = 0
            val size = map.size
            while (index < size) {
                val key = map.keyAt(index)
                chunk.put(key, if (disposeAll) map.valueAt(index) else null)
                index++
                count++
                if (count == 999) {
                    action(chunk)
                    if (!disposeAll) {
                        map.putAll(chunk as Map<out Any, *>)
                    }
                    chunk.clear()
                    count = 0
                }
            }
            // The last partial batch is flushed here, and an empty map never calls action.
            if (count > 0) {
                action(chunk)
                if (!disposeAll) {
                    map.putAll(chunk as Map<out Any, *>)
                }
            }
        }
    }
}
