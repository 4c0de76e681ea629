/*
 * Collects standalone helpers: a flag reader that picks one of three lookups by an integer,
 * Compose helpers that keep a value across saved state and animate a sheet's top corner radius
 * from a progress callback, name-based method dispatch that throws when a name is missing or not
 * callable, a child-stack builder for a Decompose component, and array utilities for deep
 * comparison, ranged copying, filling and block doubling. Most helpers stand alone. The
 * default-mask copies, range copies, fills and dispatch delegate to sibling helpers here. The
 * composables keep their state in values remembered at their own call site.
 */
package app.util3

import android.text.InputType
import android.view.DragEvent
import android.view.KeyEvent
import android.widget.EditText
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.layout.y0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import app.collections3.ClassIdentifier
import app.collections3.Name
import asn1.ObjectIdentifier
import bottomsheet.BottomSheetSpacing
import com.arkivanov.decompose.ComponentContext
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.b6_2
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.x_2
import com.google.common.base.Predicate
import digest.DigestIdentifiers
import draganddrop.DropEvent
import measurement.FlagRegistry
import measurement.FlagSupplier
import metadata.ReadableBundle
import saveable.RememberedSaveable
import ui.sheet.Sheet
import unit.PackedValue
import java.util.Arrays
import kotlin.reflect.KClass

/** Reads the measurement flag selected by [kind]. */
class ComponentFactory(val kind: Int) : FlagSupplier {
    /**
     * Picks the lookup by kind: 4 calls f() on b6_2.b.get(), and 5 calls Y() on k5_2.b.get().
     * Every other value, zero and negatives included, calls b0() on k5_2.b.get() and narrows it
     * with toInt(). The result is returned as Any.
     */
    override fun get(): Any = when (kind) {
        4 -> {
            val flags = FlagRegistry.flags
            b6_2.b.get().f()
        }

        5 -> {
            val flags = FlagRegistry.flags
            k5_2.b.get().Y()
        }

        else -> {
            val flags = FlagRegistry.flags
            k5_2.b.get().b0().toInt()
        }
    }
}

/**
 * TYPE_NULL is 0, so any nonzero input type, such as TYPE_CLASS_TEXT, returns true.
 */
inline fun EditText.hasInputType() = inputType != InputType.TYPE_NULL

/**
 * Remembers a value that is restored from the saveable state registry under [key] when
 * available, otherwise created by [init].
 */
@Composable
fun <T : Any> rememberSaveable2(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    key: String? = null,
    init: () -> T
): T {
    // Without an explicit key the value is stored under the composite key hash of this call site.
    @Suppress("NAME_SHADOWING")
    val key = if (key.isNullOrEmpty()) {
        // An empty key is treated like null. Base 36 keeps the key short: a hash of 1000 becomes
        // "rs".
        currentCompositeKeyHash.toString(36)
    } else {
        key
    }

    // The cast is unchecked at runtime; it only lets the same saver be passed where Saver<T, Any>
    // is required.
    @Suppress("UNCHECKED_CAST")
    val typedSaver = saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // The registry is read only in the first composition at this position. consumeRestored
        // takes the entry, and a null registry or a missing entry falls through to init().
        val restored = registry?.consumeRestored(key)?.let { typedSaver.restore(it) }
        val initialValue = restored ?: init()
        // The holder keeps the saver, registry, key, value and inputs, so later compositions can
        // compare inputs and refresh them.
        RememberedSaveable(typedSaver, registry, key, initialValue, inputs)
    }

    var value: T? = null
    // The held value is reused only while the inputs stay the same.
    if (inputs.contentEquals(holder.inputs)) {
        @Suppress("UNCHECKED_CAST")
        value = holder.value as? T?
    }
    // When the inputs changed, or the held value is null or not a T, init() runs again on this
    // composition. The new value reaches the holder only through the SideEffect below.
    if (value == null) {
        value = init()
    }

    val currentValue: T = value
    // SideEffect runs after the composition is applied, so a discarded composition never writes
    // its value, key or inputs into the holder.
    SideEffect {
        holder.update(typedSaver, registry, key, currentValue, inputs)
    }

    return value
}

@Composable
fun roundToRectangleShape(
    stateListener: Sheet,
    from: PackedValue,
    to: PackedValue
): RoundedCornerShape {
    // Progress is kept as float state, so each write from the callback recomposes this function
    // and retargets the animation.
    val initialSheetAnimRelative = remember { mutableFloatStateOf(0.0f) }
    // The target radius is LargeSpacing scaled by progress: 0 gives square corners, 0.5 gives half
    // of LargeSpacing and 1 gives the full spacing. animateDpAsState eases toward each new target.
    val bottomSheetSheetRounding =
        animateDpAsState(
            targetValue = BottomSheetSpacing.LargeSpacing * initialSheetAnimRelative.floatValue,
            label = "bottomSheetShapeRounding"
        )
    // The effect restarts when the sheet, from or to changes. Restarting cancels the previous
    // coroutine, so only one callback writes the progress.
    LaunchedEffect(stateListener, from, to) {
        stateListener.trackProgress(from, to) { progress ->
            initialSheetAnimRelative.floatValue = progress
        }
    }
    // Only the top corners get the animated radius; the bottom ones keep RoundedCornerShape's zero
    // default.
    return RoundedCornerShape(
        topStart = bottomSheetSheetRounding.value,
        topEnd = bottomSheetSheetRounding.value,
    )
}

/**
 * Walks from the end, so each removal only shifts indices already visited. Elements after toIndex
 * are removed only when predicate matches. Those from fromIndex up to toIndex - 1 are removed
 * unconditionally, and the one at toIndex is kept. With [a,b,c,d,e], from 1, to 3 and a predicate
 * matching e, the result is [a,d].
 */
fun <T> MutableList<T>.removeInRange(
    predicate: Predicate<in T>,
    fromIndex: Int,
    toIndex: Int
) {
    // This loop runs first because the second one shifts every later index down by toIndex -
    // fromIndex.
    for (i in (size - 1) downTo toIndex + 1) {
        if (predicate.apply(get(i)))
            removeAt(i)
    }
    for (i in toIndex - 1 downTo fromIndex)
        removeAt(i)
}

fun invokeMethod(
    target: l_2,
    reference: t_2,
    environment: y0_2,
    list: ArrayList<p_2>
): p_2 {
    // The member name is read from reference.a and used both for the lookup and in the error
    // messages.
    val a = reference.a
    return when {
        // When target.e(a) is false, the name "hasOwnProperty" is the only one accepted, and the
        // helper below handles it; any other name throws IllegalArgumentException.
        !target.e(a) -> {
            when ("hasOwnProperty") {
                a -> hasOwnProperty(list, environment, target)
                else -> throw IllegalArgumentException("Object has no function $a")
            }
        }

        else -> {
            // Only a member of type j is invoked, receiving the environment and the argument list;
            // anything else throws IllegalArgumentException.
            when (val member = target.t(a)) {
                is j -> member.a(environment, list)
                else -> throw IllegalArgumentException("${a} is not a function")
            }
        }
    }
}

private fun hasOwnProperty(list: ArrayList<p_2>, environment: y0_2, target: l_2): p_2 {
    // L1_2.g receives the name, 1 and the list. list[0] is read afterwards, so the list needs at
    // least one element.
    L1_2.g("hasOwnProperty", 1, list)
    // The first argument is passed through the x_2 at environment.b and then g(), and the result
    // is tested with target.e. True maps to p_2.G2 and false to p_2.H2.
    return if (target.e((environment.b as x_2).a(environment, list[0]).g()))
        p_2.G2
    else
        p_2.H2
}

/**
 * True when any character has a code of 128 or more or is a letter. So "é" (233) and "a" both
 * return true, while "12 !" returns false.
 */
fun String.containsNonAscii(): Boolean = any { it.code >= 128 || it.isLetter() }

/**
 * asList wraps the array without copying, so later writes to the array show in the list.
 */
fun <T> Array<out T>.asList2(): List<T> = asList()

fun <C : Any, T : Any> ComponentContext.createChildStack(
    source: com.arkivanov.decompose.router.stack.i_2,
    initialStack: () -> List<C>,
    configurationClass: KClass<out C>,
    childFactory: (C, ComponentContext) -> T,
) = run {
    val backHandling = com.arkivanov.decompose.router.stack.b_2(1)
    val stackRestorer = com.arkivanov.decompose.router.stack.c_2(configurationClass)
    // The lambda defers calling initialStack until the stack is actually needed.
    val stackFactory = { initialStack() }
    val navigationHandler = com.arkivanov.decompose.router.stack.d_2(0, backHandling)
    // Uses the stack restored from the saved state when stackRestorer yields one, and falls back
    // to initialStack() when it returns null.
    val stateReader = { savedState: Any? -> stackRestorer(savedState) ?: initialStack() }
    val stateMapper = com.arkivanov.decompose.router.stack.h_2(1)
    com.arkivanov.decompose.router.children.j.b(
        this,
        source,
        "DefaultChildStack",
        stackFactory,
        navigationHandler,
        stateReader,
        com.arkivanov.decompose.router.stack.e_2.e,
        com.arkivanov.decompose.router.stack.f_2.e,
        com.arkivanov.decompose.router.stack.g_2.e,
        stateMapper,
        childFactory,
    )
}

/**
 * Compares element by element, recursing into nested object arrays and using contentEquals for
 * primitive and unsigned arrays. arrayOf(intArrayOf(1, 2)) equals another arrayOf(intArrayOf(1,
 * 2)) through the IntArray branch. An IntArray against a LongArray holding the same numbers
 * reaches the final != check, which compares arrays by identity, so the result is false.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun deepEquals(
    first: Array<out Any?>?,
    second: Array<out Any?>?
): Boolean {
    // Identical references, including two nulls, are equal. After that, a single null makes the
    // arrays differ.
    if (first === second) return true
    if (first == null || second == null) return false
    val length = first.size
    if (second.size != length) return false
    for (i in 0 until length) {
        val e1 = first[i]
        val e2 = second[i]
        // The same reference or two nulls at this index match without further checks.
        if (e1 === e2) continue
        if (e1 == null || e2 == null) return false
        if (e1 is Array<*> && e2 is Array<*>) {
            if (!deepEquals(e1, e2)) return false
        } else if (e1 is ByteArray && e2 is ByteArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is ShortArray && e2 is ShortArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is IntArray && e2 is IntArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is LongArray && e2 is LongArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is FloatArray && e2 is FloatArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is DoubleArray && e2 is DoubleArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is CharArray && e2 is CharArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is BooleanArray && e2 is BooleanArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is UByteArray && e2 is UByteArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is UShortArray && e2 is UShortArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is UIntArray && e2 is UIntArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 is ULongArray && e2 is ULongArray) {
            if (!e1.contentEquals(e2)) return false
        } else if (e1 != e2) {
            return false
        }
    }
    return true
}

/**
 * Copies endIndex - startIndex elements. System.arraycopy throws IndexOutOfBoundsException when
 * either range runs past its array or the count is negative. It handles overlapping ranges in the
 * same array as if through a temporary copy. Parameter order differs between these copy helpers,
 * so check each signature.
 */
fun copyLongArray(
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    source: LongArray,
    destination: LongArray
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyObjectArray(
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    source: Array<Any?>,
    destination: Array<Any?>
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Here endIndex comes last, after both arrays.
 */
fun copyIntArray(
    destinationOffset: Int,
    startIndex: Int,
    source: IntArray,
    destination: IntArray,
    endIndex: Int
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Here source comes first and endIndex last.
 */
fun copyByteArray(
    source: ByteArray,
    destinationOffset: Int,
    startIndex: Int,
    destination: ByteArray,
    endIndex: Int
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Here both arrays come before the offsets.
 */
fun copyCharArray(
    source: CharArray,
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * The destination offset is always 0. Bit 4 of mask replaces startIndex with 0, and bit 8 replaces
 * endIndex with source.size. Mask 12 copies all of source to the start of destination; mask 0
 * copies startIndex until endIndex.
 */
fun copyObjectArrayDefault(
    startIndex: Int,
    endIndex: Int,
    mask: Int,
    source: Array<Any?>,
    destination: Array<Any?>
) {
    copyObjectArray(
        0,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) == 0) endIndex else source.size,
        source,
        destination
    )
}

/**
 * The source start is always 0. Bit 2 of mask replaces destinationOffset with 0, and bit 8
 * replaces endIndex with source.size. Mask 10 copies all of source to the start of destination.
 */
fun copyIntArrayDefault(
    destinationOffset: Int,
    endIndex: Int,
    source: IntArray,
    destination: IntArray,
    mask: Int
) {
    copyIntArray(
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        source,
        destination,
        if ((mask and 8) == 0) endIndex else source.size
    )
}

fun copyOfRangeBytes(
    array: ByteArray,
    fromIndex: Int,
    toIndex: Int
): ByteArray {
    // Arrays.copyOfRange pads with zeros when toIndex exceeds the size, so this check rejects that
    // case first. A fromIndex above toIndex still throws IllegalArgumentException from
    // copyOfRange.
    checkRangeBounds(toIndex, array.size)
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

fun copyOfRangeObjects(
    fromIndex: Int,
    toIndex: Int,
    array: Array<Any?>
): Array<Any?> {
    // This is the same guard as the byte version; without it, a toIndex past the end would give
    // trailing nulls.
    checkRangeBounds(toIndex, array.size)
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

/**
 * Only the upper bound is checked. toIndex equal to size is allowed, since the range end is
 * exclusive.
 */
fun checkRangeBounds(toIndex: Int, size: Int) {
    if (toIndex > size)
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

/**
 * Shifts the 16-byte block left by one bit and, when the top bit was set, folds it back in
 * with 0x87.
 */
fun xtimeBlock(bs: ByteArray): ByteArray {
    // Any other length throws IllegalArgumentException. The input is left unchanged, and a new
    // array is returned.
    require(bs.size == 16) { "value must be a block." }
    val bs1 = ByteArray(16)
    for (i in 0..<16) {
        // Index 0 is the most significant byte. Each byte is shifted left within its own 8 bits,
        // so 0x81 becomes 0x02.
        bs1[i] = ((bs[i].toUInt() shl 1).toUByte() and 0xfe.toUByte()).toByte()
        if (i < 15) {
            // The low bit comes from the top bit of the next byte. Byte.toUInt sign-extends, so a
            // byte 0x80 gives 0x01FFFFFF after shr 7, whose low bit is 1. Bytes below 0x80 give 0.
            bs1[i] = ((bs1[i].toUInt()) or ((bs[i + 1].toUInt() shr 7).toUByte() and 1.toUByte()).toUInt()).toByte()
        }
    }
    // The bit shifted out of bs[0] decides the fold. A set top bit makes the shifted value end in
    // 0xFF after toUByte, which masks to 0x87; otherwise the mask gives 0. A block of 0x80
    // followed by fifteen zero bytes becomes fifteen zero bytes followed by 0x87.
    bs1[15] =
        ((bs1[15].toUInt()) xor ((bs[0].toUInt() shr 7).toUByte() and 0x87.toUByte()).toUInt()).toByte()
    return bs1
}

fun <T> fillRange(
    array: Array<T>,
    element: T,
    fromIndex: Int,
    toIndex: Int
) {
    // Fills fromIndex until toIndex. Arrays.fill throws when fromIndex > toIndex or either end
    // lies outside the array.
    Arrays.fill(array, fromIndex, toIndex, element)
}

fun fill(
    value: Int,
    array: IntArray
) {
    val length = array.size
    Arrays.fill(array, 0, length, value)
}

fun fill(
    array: LongArray,
    value: Long
) {
    val length = array.size
    Arrays.fill(array, 0, length, value)
}

/**
 * Covers the whole array by passing 0 and array.size to fillRange.
 */
fun <T> fillArray(array: Array<T>, element: T) =
    fillRange(array, element, 0, array.size)

fun unsaveableMessage(value: Any?): String {
    // The value appears in the message through its toString.
    return "$value cannot be saved using the current SaveableStateRegistry. The default " +
            "implementation only supports types which can be stored " +
            "inside the Bundle. Please consider implementing a custom Saver for this class " +
            "and pass it to rememberSaveable()."
}

/**
 * The qualified name and the locality are both read at the same index and combined by
 * ClassIdentifier.fromString.
 */
fun ReadableBundle.readRange(
    index: Int
): ClassIdentifier =
    ClassIdentifier.fromString(getQualifiedName(index), isLocal(index))

/**
 * A null receiver gives null. canonicalName is null for anonymous and local classes, so simpleName
 * is used for them.
 */
fun KeyEvent.Callback?.getClassName(): String? = when (this) {
    null -> null
    else -> javaClass.canonicalName ?: javaClass.simpleName
}

/**
 * Names must match exactly, so "sha-256" or "SHA256" throw IllegalArgumentException.
 */
fun digestForName(name: String): ObjectIdentifier = when (name) {
    "SHA-256" -> DigestIdentifiers.sha256
    "SHA-512" -> DigestIdentifiers.sha512
    "SHAKE128" -> DigestIdentifiers.shake128
    "SHAKE256" -> DigestIdentifiers.shake256
    else -> throw IllegalArgumentException("unrecognized digest: $name")
}

/**
 * Lists are indexed directly after an explicit empty check. Other iterables go through last(),
 * which walks the whole sequence and also throws NoSuchElementException when empty.
 */
inline val <T> Iterable<T>.lastElement: T
    get() = when (this) {
        is List -> if (isEmpty()) throw NoSuchElementException() else this[lastIndex]
        else -> last()
    }

fun ReadableBundle.readName(
    index: Int
): Name =
    Name.guess(getString(index))

/**
 * Packs the raw float bits of x into the high 32 bits and those of y into the low 32 bits. The
 * cast throws ClassCastException when dragEvent is not a DragEvent.
 */
fun packDragPosition(event: DropEvent): Long {
    val dragEvent = event.dragEvent as DragEvent
    // The mask is needed because toLong sign-extends. y = -1.0f has bits 0xBF800000, which would
    // otherwise fill the high half with ones. So x = 1.0f and y = -1.0f pack to
    // 0x3F800000BF800000.
    return (dragEvent.x.toRawBits().toLong() shl 32) or
            (dragEvent.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
