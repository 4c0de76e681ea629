/*
 * Adapts an integer kind tag to several callback interfaces and bundles stateless static helpers
 * for view-model creation, localized strings, algorithm registration, parcel writing and mapping
 * insertion. The secondary constructors discard their arguments and fix the kind. accept casts its
 * argument to PlayerWrapper and calls i on it, while invoke casts its argument to
 * AnalyticsListener. The companion helpers keep no fields, so they can be called in any order.
 */
package app.formatting

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.os.Parcel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.session.PlayerWrapper
import com.zalderio.flycommons.e_2
import crypto.AlgorithmMappings
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Consumer
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent
import kz.galritro.veridoc.sdk.utils.ResourcesUtils
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

class TaggedCallback(val kind: Int) : e_2, Consumer<Any?>, ListenerSet.Event<Any?> {

    /**
     * The event time and Long value are discarded; only kind 9 is kept.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Long) : this(9)

    /**
     * The event time and Boolean flag are discarded; only kind 8 is kept.
     */
    constructor(eventTime: AnalyticsListener.EventTime, flag: Boolean) : this(8)

    /**
     * An argument that is not a PlayerWrapper, or null, fails the cast and throws before i is
     * reached.
     */
    override fun accept(o: Any?) {
        (o as PlayerWrapper).i()
    }

    override fun d(map: HashMap<Any?, Any?>?, flag: Boolean) {
    
    }
    
    override fun invoke(o: Any?) {
        val listener = o as AnalyticsListener
        when (kind) {
            8 -> listener.javaClass
            else -> listener.javaClass
        }
    }
    
    companion object {
        @JvmStatic
        fun <T : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T {
            // Converts the Kotlin class to its Java class and passes it, with the extras, to the
            // factory's two-argument create.
            return factory.create(modelClass.java, extras)
        }
        
        @JvmStatic
        fun localeString(component: CameraCaptureComponent, expression: String, companion: ResourcesUtils.Companion, language: Language, resId: Int): String {
            val context = component.context
            // If the component has no context, this throws a NullPointerException that names
            // expression, before any resource lookup runs.
            Intrinsics.checkNotNullExpressionValue(context, expression)
            return companion.getLocaleStringResource(language, resId, context)
        }
        
        @JvmStatic
        fun registerAlgorithm(oid: ASN1ObjectIdentifier, text: String, input: String, oidFragment: StringBuilder, provider: ConfigurableProvider): StringBuilder {
            // The builder is changed in place, and its full contents become the registered name;
            // for a builder holding "A" and text "B", the algorithm is added with "AB".
            oidFragment.append(text)
            provider.addAlgorithm(input, oid, oidFragment.toString())
            // The caller's builder is not cleared; a fresh empty builder is handed back for the
            // next fragment.
            return StringBuilder()
        }
        
        @JvmStatic
        fun writeIntPair(parcel: Parcel, i: Int, value: Int?) {
            parcel.writeInt(i)
            // A null value throws here after the first int is already written, so the parcel holds
            // only half of the pair.
            parcel.writeInt(value!!)
        }
        
        @JvmStatic
        fun putPrimaryMapping(map: HashMap<Any?, Any?>, oid: ASN1ObjectIdentifier) {
            // Any existing entry for the same identifier is replaced with a new PrimaryMapping
            // instance.
            map.put(oid, AlgorithmMappings.PrimaryMapping())
        }
    }
}
