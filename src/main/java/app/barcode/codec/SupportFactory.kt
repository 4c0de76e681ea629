/*
 * Implements scrypt key derivation and a set of binary-field arithmetic routines, alongside
 * unrelated static helpers and a small factory whose kind picks the value that get returns. scrypt
 * validates its parameters, expands the passphrase into p blocks with PasswordKeyGenerator, runs
 * roMix on each block in place, and then derives the final key with a second generator call that
 * uses the mixed bytes as its salt. roMix repeatedly calls blockMix and wipes its buffers
 * afterwards. The field routines split, mulStep and multiply feed reduce through multiplyReduce,
 * and square and squareRepeated also use reduce. The other helpers scan line boundaries, look up
 * named curves, yield a coroutine and lazily create one shared logger cache under the class lock.
 */
package app.barcode.codec

import android.content.Context
import app.util3.Bytes
import java.lang.System.arraycopy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SupportFactory(@JvmField val kind: Int) : components.Provider, flags.CoroutineAwareHook {
    /**
     * Wraps the Context taken from the dependency container in a new ContextHolder on every call.
     */
    override fun create(s: components.Dependencies): Any = platform.ContextHolder(s.get(Context::class.java))

    /**
     * kind 3 and kind 4 each select their own source, and every other kind falls through to the
     * last branch.
     */
    override fun get(): Any = when (kind) {
        3 -> (com.google.android.gms.internal.measurement.S5_2.b.a.a as com.google.android.gms.internal.measurement.T5_2).zza()
        4 -> {
            flags.FlagRegistry.entries
            com.google.android.gms.internal.measurement.k5_2.b.get().k0()
        }
        else -> {
            flags.FlagRegistry.entries
            com.google.android.gms.internal.measurement.k5_2.b.get().N()
        }
    }

    companion object {
        // Salsa20/8 based block mix of scrypt.
        @JvmStatic
        fun blockMix(
            input: IntArray,
            x: IntArray,
            t: IntArray,
            y: IntArray,
            r: Int,
        ) {
            // X starts as the last 64-byte block of the input, so the first Salsa step chains from
            // the end of the buffer.
            arraycopy(input, input.size - 16, x, 0, 16)

            // y0 is the start of the second half of y, where the odd-numbered output blocks go.
            val y0 = input.size ushr 1
            var yin = 0
            var yout = 0

            var i = r * 2
            while (i > 0) {
                for (k in t.indices.reversed()) {
                    // The order in which the ints are visited does not matter, because each t[k]
                    // depends only on index k.
                    t[k] = x[k] xor input[yin + k]
                }

                cipher.SalsaCore.transform(t, x, 8)
                arraycopy(x, 0, y, yout, 16)
                // This alternates the write position between the two halves. With r = 2 (y0 = 32),
                // the writes go to 0, 32, 16, 48, so even blocks fill the first half and odd
                // blocks fill the second.
                yout = y0 + yin - yout
                yin += 16
                i--
            }
        }

        @JvmStatic
        fun xor(a: LongArray, b: LongArray, out: LongArray) {
            // Exactly eight words are combined; arrays shorter than 8 throw an index exception.
            out[0] = a[0] xor b[0]
            out[1] = a[1] xor b[1]
            out[2] = a[2] xor b[2]
            out[3] = a[3] xor b[3]
            out[4] = a[4] xor b[4]
            out[5] = a[5] xor b[5]
            out[6] = a[6] xor b[6]
            out[7] = a[7] xor b[7]
        }

        @JvmStatic
        fun wipe(arrays: Array<out IntArray?>) {
            var i = 0
            val isize = arrays.size
            while (i < isize) {
                val array = arrays[i]
                // Null slots are skipped, so a lookup table whose rows were only partly allocated
                // can still be wiped.
                array?.fill(0)
                i++
            }
        }

        @JvmField
        var sharedInstance: LoggerCache? = null

        @JvmStatic
        fun roMix(
            offset: Int,
            n: Int,
            shift: Int,
            r: Int,
            data: IntArray,
        ) {
            // n is a power of two here, so this is log2(n).
            val rowMask = n.countTrailingZeroBits()
            // The table of n blocks is split into 2^shift row arrays of n >> shift blocks each,
            // which keeps any single allocation smaller. For example, n = 16 and shift = 1 give 2
            // rows of 8 blocks.
            val nColumns = n ushr shift
            val nRows = 1 shl shift
            val colMask = nColumns - 1
            val rowShift = rowMask - shift

            val rLen = 32 * r
            val bufData = IntArray(rLen)
            val x = IntArray(16)
            val t = IntArray(16)
            val y = IntArray(rLen)
            val lookup = arrayOfNulls<IntArray>(nRows)

            try {
                // Only the 32r ints at offset are mixed; the other blocks in data are not touched.
                arraycopy(data, offset, bufData, 0, rLen)
                for (cur in lookup.indices) {
                    lookup[cur] = IntArray(nColumns * rLen)
                    var pos = 0

                    var j = 0
                    while (j < nColumns) {
                        // Each pass stores two consecutive states. The current state goes in
                        // first, then it is mixed into y, y is stored, and y is mixed back into
                        // bufData, so the column count is stepped by 2.
                        arraycopy(bufData, 0, lookup[cur], pos, rLen)
                        pos += rLen
                        blockMix(bufData, x, t, y, r)
                        arraycopy(y, 0, lookup[cur]!!, pos, rLen)
                        pos += rLen
                        blockMix(y, x, t, bufData, r)
                        j += 2
                    }
                }
                val mask = n - 1
                for (i in 0..<n) {
                    // The first int of the last 64-byte block, masked to n - 1, chooses which
                    // stored block to mix in.
                    val idx1 = bufData[rLen - 16] and mask
                    // This splits the block index into a row and a column. With n = 16 and shift =
                    // 1 (rowShift 3, colMask 7), index 13 selects row 1, column 5.
                    val idx2 = idx1 ushr rowShift
                    val idx3 = idx1 and colMask

                    val curLook = lookup[idx2]!!
                    val idx4 = idx3 * rLen
                    arraycopy(curLook, idx4, y, 0, rLen)

                    for (k in 0..<rLen) {
                        val data5 = bufData[k]
                        y[k] = y[k] xor data5
                    }

                    blockMix(y, x, t, bufData, r)
                }
                // The result is written back over the same slice of data that was read.
                arraycopy(bufData, 0, data, offset, rLen)
            } finally {
                // The finally block zeroes the lookup rows and scratch buffers even when an
                // exception is thrown.
                wipe(lookup)
                wipe(arrayOf(bufData, x, t, y))
            }
        }

        @JvmStatic
        fun addEntry(s: String) {
            val storage = io.sentry.t1_2.b()
            storage.a.add(s)
        }

        @JvmStatic
        fun findIndex(i: Int, e: androidx.compose.foundation.lazy.layout.E_2, o: Any?): Int {
            // i is returned unchanged when o is null, when e.a() is 0, or when i is below e.a()
            // and e.g(i) equals o. Otherwise e.c(o) is used, with -1 falling back to i.
            return if (o != null && e.a() != 0 && (i >= e.a() || o != e.g(i))) {
                e.c(o).let { newIndex -> if (newIndex == -1) i else newIndex }
            } else {
                i
            }
        }

        @JvmStatic
        fun indexOfLineEnd(start: Int, sequence: CharSequence): Int {
            // The search starts at start itself. For "ab\ncd", start 0 returns 2, start 3 returns
            // 5, and a start at or past the length returns the length.
            for (i in start..<sequence.length) {
                if (sequence[i] == '\n') {
                    return i
                }
            }
            return sequence.length
        }

        @JvmStatic
        fun indexOfLineStart(start: Int, sequence: CharSequence): Int {
            var i = start
            // This walks back to the character just after the previous '\n'. For "ab\ncd", start 4
            // returns 3; start 2, which is on the '\n' itself, returns 0.
            while (i > 0) {
                if (sequence[i - 1] == '\n') {
                    break
                }
                i--
            }
            return i
        }

        @JvmStatic
        fun scrypt(n: Int, r: Int, p: Int, dkLen: Int, passphrase: ByteArray?, salt: ByteArray?): ByteArray {
            passphrase ?: throw IllegalArgumentException("Passphrase P must be provided.")
            salt ?: throw IllegalArgumentException("Salt S must be provided.")

            // n is the "CPU/Memory cost parameter": larger than 1, a power of 2, and below 65536 when r is 1.
            if (n <= 1 || n and n - 1 != 0) {
                throw IllegalArgumentException("Cost parameter N must be > 1 and a power of 2")
            }

            // r is the "Block size parameter".
            if (r == 1 && n >= 65536) {
                throw IllegalArgumentException("Cost parameter N must be > 1 and < 65536.")
            }
            if (r < 1) {
                throw IllegalArgumentException("Block size r must be >= 1.")
            }

            // Upper bound for p so that p * r * 1024 stays within the Int range.
            val maxParallel = Int.Companion.MAX_VALUE / (128 * r * 8)

            // p is the "Parallelization parameter".
            if (p < 1 || p > maxParallel) {
                throw IllegalArgumentException(
                    "Parallelisation parameter p must be >= 1 and <= $maxParallel (based on block size r of $r)",
                )
            }
            if (dkLen < 1) {
                throw IllegalArgumentException("Generated key length dkLen must be >= 1.")
            }

            // Each scrypt block is 128r bytes, so bLen covers all p blocks that roMix will
            // process.
            val MFLenBytes = r * 128
            val bLen = p * MFLenBytes

            val gen = kdf.PasswordKeyGenerator(digest.DigestEngine())
            // An iteration count of 1 is used here and again for the second generator below.
            gen.init(passphrase, salt, 1)

            // The generator takes its length in bits, which is why byte counts are multiplied by
            // 8.
            val key = (gen.generateDerivedParameters(bLen * 8) as params.DerivedKey).bytes

            val bb = key.size / 4
            var b: IntArray? = null

            val bytes: ByteArray = try {
                b = IntArray(bb)
                Bytes.littleEndianToInts(0, key, b)

                // n7 is the row shift for roMix. v = n * r is halved until it is at most 1024. For
                // example, n = 16384 and r = 8 start at 131072, so n7 becomes 7 and roMix splits
                // its table into 128 rows of 128 blocks.
                var v = n * r
                val N = n
                var n7 = 0
                while (N - n7 > 2 && v > 1024) {
                    n7 += 1
                    v = v ushr 1
                }

                // Each parallel block is 32r ints long, so offset moves from one block to the
                // next.
                val offset2 = MFLenBytes / 4
                var offset1 = 0

                var offset = 0
                while (offset1 < b.size) {
                    roMix(offset, N, n7, r, b)
                    offset += offset2
                    offset1 += offset2
                }

                Bytes.intsToLittleEndian(key, b)

                val gen2 = kdf.PasswordKeyGenerator(digest.DigestEngine())
                // The mixed bytes replace the original salt; the passphrase stays the same.
                gen2.init(passphrase, key, 1)

                (gen2.generateDerivedParameters(dkLen * 8) as params.DerivedKey).bytes
            } finally {
                // key and the int copy of it are zeroed whether derivation succeeds or throws.
                key.fill(0)
                b?.fill(0)
            }

            return bytes
        }

        @JvmStatic
        fun getCurveParams(name: String?): spec.NamedCurveSpec? {
            // name is tried first as a curve name. Only when that gives no parameters is it parsed
            // as an OID string, and a string that cannot be parsed returns null.
            val ecP = curves.CurveTable.oidOf(name)
            val params = if (ecP == null) {
                null
            } else {
                curves.CurveTable.lookup(ecP)
            }

            val curve = params ?: try {
                curves.CurveTable.lookup(asn1.ObjectId(name))
            } catch (e: IllegalArgumentException) {
                return null
            }
            return if (curve == null) {
                null
            } else {
                val n = curve.curveInfo.curve
                val g = curve.basePoint.normalized()
                val h = curve.seed()
                val c = curve.order
                val cc = curve.cofactor
                // The arguments are passed in the order curve, normalized base point, order,
                // cofactor, seed.
                spec.NamedCurveSpec(name, n, g, c, cc, h)
            }
        }

        // Splits four 64-bit words into 60-bit limbs.
        @JvmStatic
        fun split(ls: LongArray, ls1: LongArray) {
            val ls_0 = ls[0]
            val ls_1 = ls[1]
            val ls_2 = ls[2]
            val ls_3 = ls[3]

            ls1[0] = ls_0 and 0xFFFFFFFFFFFFFFFL
            // Limb 1 takes the top 4 bits of word 0 plus the low 56 bits of word 1, so the limbs
            // start at bits 0, 60, 120 and 180.
            ls1[1] = ls_0 ushr 60 xor (ls_1 shl 4) and 0xFFFFFFFFFFFFFFFL
            ls1[2] = ls_1 ushr 56 xor (ls_2 shl 8) and 0xFFFFFFFFFFFFFFFL
            // The top limb is not masked; it keeps whatever bits of word 3 remain above bit 180.
            ls1[3] = ls_2 ushr 52 xor (ls_3 shl 12)
        }

        @JvmStatic
        fun tracking.LookupRecorder.checkLocation(
            from: tracking.LookupSite,
            scopeOwner: descriptors.ClassOwner,
            name: names.Identifier,
        ) {
            when (this) {
                tracking.LookupRecorder.NONE -> return
                else -> {}
            }
            from.getLocation()
        }

        // Carry-less multiplication of two field elements into an 8-word product.
        @JvmStatic
        fun multiply(ls: LongArray, ls1: LongArray, ls2: LongArray) {
            // ls2 is combined with xor rather than assigned, so callers must pass an all-zero
            // 8-word array, as multiplyReduce does.
            val aa = LongArray(4)
            val ba = LongArray(4)
            split(ls, aa)
            split(ls1, ba)

            val pp = LongArray(8)

            // This is Karatsuba-style: four limb products, two products of xored limb pairs, and
            // three products of xored halves give the full product with 9 calls to mulStep instead
            // of 16.
            mulStep(0, aa[0], ba[0], pp, ls2)
            mulStep(1, aa[1], ba[1], pp, ls2)
            mulStep(2, aa[2], ba[2], pp, ls2)
            mulStep(3, aa[3], ba[3], pp, ls2)

            val xcms = 5
            var i = xcms
            while (i > 0) {
                ls2[i] = ls2[i] xor ls2[i - 1]
                i--
            }

            mulStep(1, aa[0] xor aa[1], ba[0] xor ba[1], pp, ls2)
            mulStep(3, aa[2] xor aa[3], ba[2] xor ba[3], pp, ls2)

            val mxcma = 7
            var j = mxcma
            while (j > 1) {
                ls2[j] = ls2[j] xor ls2[j - 2]
                j--
            }
            val xcm_a = aa[0] xor aa[2]
            val xcm_b = aa[1] xor aa[3]
            val xcm_c = ba[0] xor ba[2]
            val xcm_d = ba[1] xor ba[3]

            mulStep(3, xcm_a xor xcm_b, xcm_c xor xcm_d, pp, ls2)

            // zcm holds the cross product of the xored halves, which is added into the middle
            // words 2 to 5.
            val zcm = LongArray(3)
            mulStep(0, xcm_a, xcm_c, pp, zcm)
            mulStep(1, xcm_b, xcm_d, pp, zcm)

            val zcm_0 = zcm[0]
            val zcm_1 = zcm[1]
            val zcm_2 = zcm[2]

            val rTwo = 2
            val lat = ls2[rTwo] xor zcm_0
            ls2[rTwo] = lat
            val latOne = 3
            val latA = ls2[latOne] xor (zcm_0 xor zcm_1)
            ls2[latOne] = latA
            val latT = 4
            val latZ = ls2[latT] xor (zcm_1 xor zcm_2)
            ls2[latT] = latZ
            val latTime = ls2[5] xor zcm_2
            ls2[5] = latTime

            val l0 = ls2[0]
            val l1 = ls2[1]
            val l6 = ls2[6]
            val l7 = ls2[7]
            // ls2 holds 60-bit limbs at this point; these shifts by 60, 56, 52 and so on repack
            // them into consecutive 64-bit words.
            ls2[0] = l0 xor (l1 shl 60)
            ls2[1] = l1 ushr 4 xor (lat shl 56)
            ls2[2] = lat ushr 8 xor (latA shl 52)
            ls2[3] = latA ushr 12 xor (latZ shl 48)
            ls2[4] = latZ ushr 16 xor (latTime shl 44)
            ls2[5] = latTime ushr 20 xor (l6 shl 40)
            ls2[6] = l6 ushr 24 xor (l7 shl 36)
            ls2[7] = l7 ushr 28
        }

        // Multiplies one 60-bit limb by another using a 3-bit window table.
        @JvmStatic
        fun mulStep(index: Int, a: Long, b: Long, table: LongArray, out: LongArray) {
            val b0 = b
            // The table holds b times each 3-bit value as a carry-less product. table[0] is never
            // written, so it keeps the zero of a freshly allocated pp.
            table[1] = b0
            table[2] = b0 shl 1
            table[3] = b0 shl 1 xor b0
            table[4] = b0 shl 2
            table[5] = b0 shl 2 xor b0
            table[6] = table[3] shl 1
            table[7] = table[3] shl 1 xor b0

            var temp = table[a.toInt() and 7]
            temp = temp xor (table[(a ushr 3).toInt() and 7] shl 3)
            var acc = 0L

            // a is consumed 6 bits at a time as two 3-bit lookups. temp collects the bits that
            // stay within 64, and acc collects the bits that shift past bit 63.
            var i = 54
            while (i > 0) {
                val shxd = (a ushr i).toInt()
                val shxd3 = table[shxd and 7]
                val shxd32 = table[shxd ushr 3 and 7]
                val shxd321 = shxd32 shl 3
                val shxd322 = shxd3 xor shxd321
                temp = temp xor (shxd322 shl i)
                acc = acc xor (shxd322 ushr (64 - i))
                i -= 6
            }

            // out[index] keeps the low 60 bits of the product, and everything above goes into
            // out[index + 1].
            out[index] = out[index] xor (temp and 0xFFFFFFFFFFFFFFFL)
            out[index + 1] = out[index + 1] xor
                ((acc shl 4) xor (temp ushr 60)) xor
                (((a and 0x0820820820820820L and (b0 shl 4 shr 63)) ushr 5) shl 4)
        }

        @JvmStatic
        fun isMediaType(s: String) =
            s.equals("image", ignoreCase = true) ||
                    s.equals("video", ignoreCase = true) ||
                    s.equals("audio", ignoreCase = true) ||
                    s.equals("file", ignoreCase = true)

        @JvmStatic
        fun multiplyReduce(ls: LongArray, ls1: LongArray, ls2: LongArray) {
            val pp = LongArray(8)
            // ls2 is written only by reduce, after the product is complete in pp, so it may be the
            // same array as ls or ls1.
            multiply(ls, ls1, pp)
            reduce(pp, ls2)
        }

        // Runs the options block and re-indexes the definition when its qualifier or extra types require it.
        @JvmStatic
        fun applyAndRegister(
            registration: definitions.DefinitionRegistration,
            l: ((definitions.DefinitionSpec) -> Unit)?,
        ) {
            l ?: return

            val factory = registration.factory
            val definition = factory.definition
            // The qualifier is read before the block runs so that a change made inside l can be
            // detected.
            val oldType = definition.qualifier

            l(definition)

            val module = registration.module
            if (definition.qualifier != oldType) {
                // The factory is re-indexed only when the qualifier changed; other edits made by l
                // do not trigger it.
                module.indexPrimary(factory)
            }

            if (!(definition.extraTypes as Collection<*>).isEmpty()) {
                val ins = definition.extraTypes as Iterable<*>
                val iter = ins.iterator()
                // Each extra type is mapped to the same factory, using the qualifier and scope key
                // as they stand after l ran.
                while (iter.hasNext()) {
                    val type = kotlin.jvm.internal.k_2.o(
                        iter.next() as types.TypeMapping,
                        definition.qualifier,
                        definition.scopeKey,
                    )
                    module.mappings.put(type, factory)
                }
            }
        }

        @JvmStatic
        fun tracking.LookupRecorder.checkLocationWithOwner(
            from: tracking.LookupSite,
            scopeOwner: descriptors.PackageOwner,
            name: names.Identifier,
        ) {
            // The package name and the identifier are converted to text before the NONE check, so
            // this happens even for NONE.
            scopeOwner.packageName()
                .asText()
            name.asString()
            when (this) {
                tracking.LookupRecorder.NONE -> return
                else -> {}
            }
            from.getLocation()
        }

        // Reduces an 8-word product to a 4-word field element.
        @JvmStatic
        fun reduce(ls: LongArray, ls1: LongArray) {
            val ls_0 = ls[0]
            val ls_1 = ls[1]
            val ls_2 = ls[2]
            val ls_3 = ls[3]
            val ls_4 = ls[4]
            val ls_5 = ls[5]
            val ls_6 = ls[6]
            val ls_7 = ls[7]

            // The high words 4 to 7 are folded into lower words by shifting them 17 and 47 bits,
            // working down from the top word.
            val latR = ls_6 xor (ls_7 ushr 17)
            val latA = ls_5 xor (ls_7 shl 47) xor (latR ushr 17)
            val latB = ls_4 xor (ls_7 ushr 47) xor (latR shl 47) xor (latA ushr 17)
            val latC = ls_3 xor (ls_7 shl 17) xor (latR ushr 47) xor (latA shl 47) xor (latB ushr 17)
            // latD holds the bits of word 3 at position 47 and above, which are folded into words
            // 0 and 2.
            val latD = latC ushr 47

            ls1[0] = ls_0 xor (latB shl 17) xor latD
            ls1[1] = ls_1 xor (latA shl 17) xor (latB ushr 47)
            ls1[2] = ls_2 xor (latR shl 17) xor (latA ushr 47) xor (latB shl 47) xor (latD shl 30)
            // The result keeps 47 bits in word 3, so it fits in 3 * 64 + 47 = 239 bits.
            ls1[3] = latC and 0x7FFFFFFFFFFFL
        }

        @JvmStatic
        fun square(ls: LongArray, ls1: LongArray) {
            val pp = LongArray(8)
            bits.Interleave.expand(4, ls, pp)
            reduce(pp, ls1)
        }

        @JvmStatic
        fun squareRepeated(times: Int, ls: LongArray, ls1: LongArray) {
            val pp = LongArray(8)
            bits.Interleave.expand(4, ls, pp)

            // At least one squaring always happens: times 0 or below still runs reduce once before
            // --i ends the loop.
            var i = times
            while (true) {
                reduce(pp, ls1)
                if (--i <= 0) {
                    return
                }
                // The input is expanded before the loop, so ls and ls1 may be the same array.
                bits.Interleave.expand(4, ls1, pp)
            }
        }

        @JvmStatic
        suspend fun yieldToDispatcher(): Unit = suspendCoroutineUninterceptedOrReturn {
            val context = it.context
            // The context is checked before anything is dispatched or queued.
            jobs.ContinuationRegistry.checkActive(context)
            val wrapped = LogHolder.Logger.interceptContinuation(it)
            // If interception does not give a PendingContinuation, the coroutine continues without
            // suspending.
            val fast = (wrapped as? dispatch.PendingContinuation<*>) ?: return@suspendCoroutineUninterceptedOrReturn Unit
            if (!dispatch.DispatchChecks.needsDispatch(fast.dispatcher, context)) {
                // The dispatcher would not dispatch on its own; the marker records whether it ran the task in place.
                val tryYield = scheduling.YieldMarker()
                val copy = context + tryYield
                // State and mode are set before dispatch so that the resumed continuation receives
                // Unit.
                fast.state = Unit
                fast.mode = 1
                val dispatcher = fast.dispatcher
                dispatcher.dispatchTask(copy, fast)
                if (tryYield.unconfined) {
                    // The task was not dispatched; run it through this thread's event loop instead.
                    val eventLoop = scheduling.EventLoops.current()
                    val queue = eventLoop.queue
                    // When this thread's event loop has no queue, or its queue is empty, there is
                    // nothing to yield to and execution continues at once.
                    if (queue == null || queue.isEmpty()) {
                        return@suspendCoroutineUninterceptedOrReturn Unit
                    }
                    // Once the loop's use count has reached this threshold, the continuation is
                    // queued on the loop instead of being run in place.
                    if (eventLoop.useCount >= 4294967296L) {
                        fast.state = Unit
                        fast.mode = 1
                        eventLoop.enqueue(fast)
                        return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                    }
                    // retain and release surround the nested run so the loop's use count stays
                    // balanced even when the run throws.
                    eventLoop.retain(true)
                    try {
                        fast.run()
                        while (eventLoop.runNext()) { } // drain the queued tasks
                    } catch (t: Throwable) {
                        fast.handleFailure(t)
                    } finally {
                        eventLoop.release(true)
                    }
                    return@suspendCoroutineUninterceptedOrReturn Unit
                }
                return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
            }

            // The dispatcher needs a dispatch: hand the continuation over to it.
            fast.state = Unit
            fast.mode = 1
            fast.dispatcher.dispatchTask(context, fast)

            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun mapToCode(i: Int): Int {
            // Returns i + 1 when i is between 0 and 5, and 1 otherwise. For example, 2 gives 3,
            // while 7 or -1 gives 1.
            val pp = intArrayOf(1, 2, 3, 4, 5, 6)
            val isize = pp.size
            for (it in 0..<isize) {
                val i2 = pp[it]
                val bc = i2 - 1
                if (i2 == 0) {
                    throw NullPointerException()
                }
                if (bc != i) {
                    continue
                }
                return i2
            }
            return 1
        }

        @JvmStatic
        @Synchronized
        fun loggerFor(options: LoggerOptions): EventLogger {
            // The cache is created once and then shared; @Synchronized on the companion makes
            // concurrent first calls create only one instance.
            if (sharedInstance == null) {
                sharedInstance = LoggerCache(0.toByte(), 0)
            }
            return sharedInstance!!.get(options) as EventLogger
        }

        @JvmStatic
        @Synchronized
        fun loggerForName(name: String): EventLogger {
            // Both required properties are always set here.
            val setBits = (0 or 1 or 2).toByte()
            if (setBits.toInt() == 3) {
                // This calls loggerFor while holding the same companion lock, which the thread
                // re-enters.
                return loggerFor(LoggerOptions(name, 1))
            }
            val builder = StringBuilder()
            if (setBits.toInt() and 1 == 0) {
                builder.append(" enableFirelog")
            }
            if (setBits.toInt() and 2 == 0) {
                builder.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:" + builder.toString())
        }
    }
}
