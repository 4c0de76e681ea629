/*
 * Handles mask callbacks, a content provider lookup and order loading, casting its two constructor
 * values to a different pair of types in each member. Mask callbacks keep the PaymentFragment view
 * model's last title, last value and operator field in step with whether the typed value fits the
 * mask configs. The property caches provider answers under a shared version token.
 */
package app.beeline.bridge

import android.net.Uri
import android.os.RemoteException
import app.account.AccountInfo2
import app.phone.PhoneConstants
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.L2_2
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.zzjg
import deeplink3.ConnectOrderProcessor
import my.beeline.hub.data.models.velviVia.service.UiFields
import Qx.QxService
import ru.tinkoff.decoro.a_2

/**
 * b needs UiFields and PaymentFragment, the property needs X2_2 and String, and process needs
 * AccountInfo2 and QxService; a mismatch throws ClassCastException when that member runs.
 */
class MaskedInputHandler(private val uiFields: Any, private val fragment: Any) : a_2, ConnectOrderProcessor {
    override fun b(previousValue: String?) {
        if (previousValue != null) {
            // A null value changes nothing; an invalid one clears the stored title and value.
            if (!DorteDorServiceMaskUtils.getValidationStatus(previousValue, (uiFields as UiFields).maskConfigs)) {
                with(fragment as PaymentFragment) {
                    // Only for a requestCode in either operator code list is the operator field
                    // reset with null and false.
                    if (PhoneConstants.operatorCodes.contains(requestCode) || PhoneConstants.altOperatorCodes.contains(requestCode)) {
                        viewModel.updateOperatorField(null, false)
                    }
                    viewModel.lastTitle = ""
                    viewModel.lastValue = ""
                }
            } else {
                with(fragment as PaymentFragment) {
                    // Valid input stores the title extracted through the mask along with the raw
                    // value.
                    viewModel.lastTitle = DorteDorServiceMaskUtils.getDataFromMask(previousValue, uiFields.maskConfigs!!)
                    viewModel.lastValue = previousValue
                    if (PhoneConstants.operatorCodes.contains(requestCode) || PhoneConstants.altOperatorCodes.contains(requestCode)) {
                        viewModel.updateOperatorField(previousValue, true)
                    }
                }
            }
        }
    }

    /**
     * Reads the value for the key from the Gservices content provider, caching the result.
     */
    val gservicesValue: String?
        get() {
            val delegate = uiFields as X2_2
            val key = fragment as String
            val contentResolver = delegate.a.contentResolver
            val cache = K2_2.a
            if (contentResolver == null) {
                throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
            }
            // First use creates the cache and registers a content observer; on later reads, a set
            // flag empties every map. Both paths store a new token that marks the cache version
            // this read starts from.
            val version = synchronized(cache) {
                if (cache.b == null) {
                    cache.a.set(false)
                    cache.b = HashMap(16, 1.0F)
                    cache.g = Any()
                    contentResolver.registerContentObserver(L2_2.a, true, N2_2(cache))
                } else if (cache.a.getAndSet(false)) {
                    cache.b.clear()
                    cache.c.clear()
                    cache.d.clear()
                    cache.e.clear()
                    cache.f.clear()
                    cache.g = Any()
                }
                val current = cache.g
                // containsKey is used rather than a null check, so a cached null answer also
                // returns without querying.
                if (cache.b.containsKey(key)) {
                    return cache.b[key] as String?
                }
                current
            }
            var value: String? = try {
                val client = contentResolver.acquireUnstableContentProviderClient(L2_2.a)
                    ?: throw zzjg("Unable to acquire ContentProviderClient")
                try {
                    client.query(L2_2.a, null, null, arrayOf(key), null).use { cursor ->
                        if (cursor == null) {
                            throw zzjg("ContentProvider query returned null cursor")
                        }
                        // The answer is column 1 of the first row, or null when the cursor has no
                        // rows.
                        if (cursor.moveToFirst()) cursor.getString(1) else null
                    }
                } catch (e: RemoteException) {
                    throw zzjg("ContentProvider query failed", e)
                } finally {
                    client.release()
                }
            } catch (e: zzjg) {
                return null
            }
            if (value != null && value.equals(null)) {
                value = null
            }
            synchronized(cache) {
                // The answer is cached only if no reset replaced the token during the query, so an
                // answer read before a reset is not stored afterwards.
                if (version === cache.g) {
                    cache.b.put(key, value)
                }
            }
            return value
        }

    override fun a(oldValue: String?, newValue: String?) {}
    override suspend fun process(uri: Uri): Any? {
        with(fragment as QxService) {
            // For orderId=42 this passes 42; a missing parameter fails on !! and a non-numeric one
            // throws NumberFormatException.
            return fetchOrder((uiFields as AccountInfo2).getMainAccount(),
                    uiFields.getSubAccount(),
                    uri.getQueryParameter("orderId")!!.toInt())
        }
    }

}
