/*
 * Combines several unrelated callbacks in one class, and its behaviour depends on what the shared
 * target field holds. The no-argument constructor stores a CountDownLatch, which is counted down
 * once on Task success, failure or cancel. The BaseViewModel constructor stores a view model,
 * which the OkHttp and RxJava callbacks update. init stores an X448 private key for
 * calculateAgreement. Each method casts target to the type it expects, so a call that does not
 * match how the object was built throws ClassCastException; the Int constructor leaves target
 * null.
 */
package app.misc2

import retrofit2.Response as ApiResponse
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.TransferResult
import curve.Field448
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CountDownLatch
import logging.AppLogger
import org.bouncycastle.crypto.params.X448PrivateKeyParameters
import org.bouncycastle.crypto.params.X448PublicKeyParameters
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.constraints.DefaultServiceProperties
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.bouncycastle.crypto.RawAgreement
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.CryptoServicePurpose
import payment.transfer.PhonePaymentViewModel
import my.beeline.hub.ui.common.base.BaseViewModel
import webview.LinkHandlerViewModel

class MultiCallback : Callback, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, RawAgreement, Observer<Any> {

    /**
     * Holds the latch, the view model or the private key; it is written by the constructors and by
     * init.
     */
    @JvmField
    var target: Any? = null

    constructor(viewModel: BaseViewModel) {
        target = viewModel
    }

    constructor() {
        target = CountDownLatch(1)
    }

    constructor(mode: Int)

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onResponse(call: Call, response: Response) {
        // Only a 307 is handled; any other response is closed, and failures are only logged.
        if (response.code == 307) {
            // A 307 response is not closed here; it is passed on to redirectEvent inside an Event.
            val viewModel = target as LinkHandlerViewModel
            viewModel.redirected = true
            viewModel.redirectEvent.postValue(Event(response))
        } else {
            response.close()
        }
    }

    /**
     * Computes the 56-byte X448 shared secret of the stored private key and the peer public key
     * and writes it to buf from off onward, so buf needs at least off + 56 bytes.
     */
    override fun calculateAgreement(publicKey: CipherParameters, buf: ByteArray, off: Int) {
        val privateKey = target as X448PrivateKeyParameters
        val peerKey = publicKey as X448PublicKeyParameters
        val u = ByteArray(56)
        // Only the first 56 bytes of the peer's encoding are used as the input coordinate u.
        System.arraycopy(peerKey.encoded, 0, u, 0, 56)
        // Decode and clamp the private scalar
        val scalar = IntArray(14)
        // Reads the private key as 14 little-endian 32-bit words; for example, bytes 01 02 03 04
        // give the word 0x04030201. The last byte needs no mask because shl 24 drops its
        // sign-extension bits.
        for (i in 0 until 14) {
            val offset = i * 4
            val data = privateKey.encoded
            val low = data[offset].toInt() and 0xff
            scalar[i] = ((data[offset + 1].toInt() and 0xff) shl 8) or low or
                ((data[offset + 2].toInt() and 0xff) shl 16) or (data[offset + 3].toInt() shl 24)
        }
        // Clearing the two lowest bits and setting bit 31 of word 13, which is bit 447, fixes the
        // top bit the ladder starts from and leaves bits 1 and 0 to the final doublings.
        scalar[0] = scalar[0] and 3.inv()
        scalar[13] = scalar[13] or Int.MIN_VALUE
        val x1 = IntArray(16)
        Field448.decode(0, 0, u, x1)
        Field448.decode(7, 2, u, x1)
        Field448.decode(14, 4, u, x1)
        Field448.decode(21, 6, u, x1)
        Field448.decode(28, 8, u, x1)
        Field448.decode(35, 10, u, x1)
        Field448.decode(42, 12, u, x1)
        Field448.decode(49, 14, u, x1)
        // (x2, z2) starts as the peer point with z = 1 and (x3, z3) as x = 1, z = 0; t1 and t2 are
        // scratch.
        val x2 = IntArray(16)
        Field448.copy(0, 0, x1, x2)
        val z2 = IntArray(16)
        z2[0] = 1
        val x3 = IntArray(16)
        x3[0] = 1
        val z3 = IntArray(16)
        val t1 = IntArray(16)
        val t2 = IntArray(16)
        // swap holds the previous scalar bit, so the pairs are exchanged only when consecutive
        // bits differ. It starts at 1 to match bit 447, which the clamp always sets.
        var bit = 447
        var swap = 1
        // Montgomery ladder over the scalar bits
        while (true) {
            // Results overwrite inputs in place, so these statements must keep their order; each
            // line reads values that the lines before it have just replaced.
            Field448.add(x3, z3, t1)
            Field448.subtract(x3, z3, x3)
            Field448.add(x2, z2, z3)
            Field448.subtract(x2, z2, x2)
            Field448.multiply(t1, x2, t1)
            Field448.multiply(x3, z3, x3)
            Field448.square(z3, z3)
            Field448.square(x2, x2)
            Field448.subtract(z3, x2, t2)
            Field448.multiplyBy(t2, z2, 39082)
            Field448.add(z2, x2, z2)
            Field448.multiply(z2, t2, z2)
            Field448.multiply(x2, z3, x2)
            Field448.subtract(t1, x3, z3)
            Field448.add(t1, x3, x3)
            Field448.square(x3, x3)
            Field448.square(z3, z3)
            Field448.multiply(z3, x1, z3)
            bit--
            val keyBit = (scalar[bit ushr 5] ushr (bit and 0x1f)) and 1
            val doSwap = swap xor keyBit
            Field448.conditionalSwap(x2, x3, doSwap)
            Field448.conditionalSwap(z2, z3, doSwap)
            // The loop exits after 446 steps, once bit reaches 1. The swap just done used bit 1,
            // which the clamp always clears, so it only undoes a pending swap before the doublings
            // handle bits 1 and 0.
            if (bit < 2) {
                // Two final point doublings
                for (i in 0 until 2) {
                    val sum = IntArray(16)
                    val diff = IntArray(16)
                    Field448.add(x2, z2, sum)
                    Field448.subtract(x2, z2, diff)
                    Field448.square(sum, sum)
                    Field448.square(diff, diff)
                    Field448.multiply(sum, diff, x2)
                    Field448.subtract(sum, diff, sum)
                    Field448.multiplyBy(sum, z2, 39082)
                    Field448.add(z2, diff, z2)
                    Field448.multiply(z2, sum, z2)
                }
                // Dividing x2 by z2 gives the affine coordinate that is then encoded into buf.
                Field448.invert(z2, z2)
                Field448.multiply(x2, z2, x2)
                Field448.reduce(1, x2)
                Field448.reduce(-1, x2)
                Field448.encode(off, buf, x2)
                // ORs all 56 output bytes together; an all-zero result throws instead of
                // returning, so callers never receive a zero secret.
                var check = 0
                for (i in 0 until 56) {
                    check = check or buf[off + i].toInt()
                }
                if (check == 0) {
                    throw IllegalStateException("X448 agreement failed")
                }
                return
            }
            swap = keyBit
        }
    }

    /**
     * Expects a Retrofit Response. With no error body and a non-null amount, body and non-empty
     * amount, it sets commission, total and flags; if any of these is missing, it returns without
     * touching the view model. Only an error body clears totalSum and raises errorMsg.
     */
    override fun onNext(value: Any) {
        val responseBody = value as ApiResponse<*>
        val error = responseBody.errorBody()
        val viewModel = target as PhonePaymentViewModel
        if (error == null) {
            val amount = viewModel.amount.get()
            if (amount != null) {
                val data = responseBody.body() as Double?
                if (data != null) {
                    if (amount.length != 0) {
                        val commission = PaymentFormatter.roundToCents(data)
                        // total is the amount string parsed as Double plus the rounded commission,
                        // rounded again; an amount that is not a number throws
                        // NumberFormatException here.
                        val total = PaymentFormatter.roundToCents(amount.toDouble() + commission)
                        viewModel.commission = commission.toString()
                        viewModel.totalSum.set(total.toString())
                        viewModel.commissionLoaded = true
                        viewModel.commissionEvent.postValue(Event(commission.toString()))
                        viewModel.errorMsg.set(false)
                    }
                }
            }
            return
        }
        viewModel.totalSum.set("")
        viewModel.errorMsg.set(true)
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(call: Call, e: IOException) {
        AppLogger.error(e, "Authorization request failed")
    }

    /**
     * Matches the 56 bytes that calculateAgreement writes.
     */
    override fun getAgreementSize(): Int {
        return 56
    }

    /**
     * calculateAgreement relies on this having run first, and checkConstraints may throw if the
     * registrar's constraints reject this X448 use.
     */
    override fun init(parameters: CipherParameters) {
        // The parameters are kept as the private key for later calls of calculateAgreement.
        target = parameters as X448PrivateKeyParameters
        val purpose = CryptoServicePurpose.AGREEMENT
        CryptoServicesRegistrar.checkConstraints(DefaultServiceProperties("X448", 224, target, purpose))
    }

    /**
     * Unlike the error-body path in onNext, a stream error also calls onRequestFailed and posts
     * GENERIC_ERROR to errorEvent.
     */
    override fun onError(e: Throwable) {
        val viewModel = target as PhonePaymentViewModel
        viewModel.onRequestFailed()
        viewModel.totalSum.set("")
        viewModel.errorMsg.set(true)
        viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }
}
