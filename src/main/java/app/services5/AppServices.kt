/*
 * Gathers several unrelated callback implementations in one class with no fields, one method per
 * implemented interface, so the methods share no state and can be called in any order. The Tink
 * key parser checks a serialized AES-GCM key's type URL, version and size before building a key
 * object. sendReports registers crash, error and ANR handlers with ReportRegistry, and the
 * remaining methods forward or cast their argument.
 */
package app.services5

import Ta.p_2
import Ta.q_2
import androidx.media3.session.PlayerWrapper
import app.crashreport.AnalysisScheduler
import app.crashreport.ComposeNodeUpdater
import app.crashreport.CrashReportSender
import app.events.EventSource
import app.events.SourceEvent
import app.qrpay.KeyMaterial
import app.reporting.ReportRegistry
import com.facebook.k_2
import com.google.crypto.tink.internal.b_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import db.l_2
import io.appmetrica.analytics.impl.qo_2
import io.appmetrica.analytics.impl.to_2
import j3.i_2
import j3.n_2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.util.Predicate
import org.jivesoftware.smackx.caps.EntityCapsManager
import org.json.JSONObject

public class AppServices : b_2.a_2, com.zalderio.flycommons.e_2, i_2, to_2, ReportRegistry.Callback, EventSource.Listener, Predicate<Any?>, n_2.a_2 {

    companion object {

        @JvmStatic
        public fun ArrayList<*>.getFromEnd(i: Int): Any? {
            // The index counts back from the end: with five elements, i = 1 returns index 4 and i
            // = 2 returns index 3, while i = 0 or any i above size throws
            // IndexOutOfBoundsException.
            return this[size - i]
        }

        @JvmStatic
        public fun concatThree(s1: String, s2: String, s3: String): String {
            return StringBuilder(s1).append(s2).append(s3).toString()
        }
    }



    /**
     * Both objects, nullable as received, go straight to qo_2.a, and its result is returned
     * unchanged.
     */
    override fun a(first: JSONObject?, second: JSONObject?): JSONObject = qo_2.a(first, second)
    override fun onEvent(event: SourceEvent) {}
    /**
     * Throws ClassCastException unless the event is an PlayerWrapper.
     */
    override fun accept(event: Any?) {
        (event as PlayerWrapper).v()
    }
    // Builds an AES-GCM key from its serialized form
    override fun c(serialization: s_2): Ag.m_2 {
        if ((serialization.a != "type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            val keyProto = l_2.F(serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a())
            if (keyProto.D() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            } else {
                val keySize = keyProto.C().size()
                // Only these AES key lengths pass: a 32-byte key continues, while a 20-byte key
                // throws with the message "Invalid key size 20; ...".
                if ((keySize != 16) && (keySize != 24) && (keySize != 32)) {
                    throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize))
                } else {
                    val variant = q_2.a(serialization.e)
                    val aesGcmParameters = p_2(keySize, 12, 16, variant)
                    val builder = Ta.m_2.a_2()
                    // b and c are cleared first, then all three fields are set before builder.a()
                    // assembles the key. The parameters carry the checked key size and the variant
                    // from serialization.e, and the raw key bytes travel wrapped in KeyMaterial.
                    builder.b = null
                    builder.c = null
                    builder.a = aesGcmParameters
                    val keyMaterialType = KeyMaterial(5, fb.a_2.a(keyProto.C().M()))
                    builder.b = keyMaterialType
                    builder.c = serialization.f
                    return builder.a()
                }
            }
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    override fun d(map: HashMap<*, *>?, flag: Boolean) {

    }

    override fun sendReports(enabled: Boolean) {
        if (enabled) {
            // Handlers are registered only when enabled is true and k_2.c() also returns true. A
            // false argument leaves the registry untouched, so this method never unregisters
            // anything.
            if (k_2.c()) {
                ReportRegistry.register(ComposeNodeUpdater(), ReportRegistry.ReportType.CrashReport)

                ReportRegistry.register(CrashReportSender(), ReportRegistry.ReportType.ErrorReport)

                ReportRegistry.register(AnalysisScheduler(), ReportRegistry.ReportType.AnrReport)
            }
        }
    }

    override fun invoke(event: Any?) {
        // The cast is the whole body, so the call only throws, for null or for any type other than
        // q3.b_2.
        event as q3.b_2
    }

    override fun test(item: Any?): Boolean {
        // The result comes entirely from EntityCapsManager.b, and a null or non-Presence item
        // throws instead of yielding false.
        return EntityCapsManager.b(item as Presence)
    }
}
