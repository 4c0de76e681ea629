/*
 * Adapts one object to several callback interfaces. `kind` picks what apply returns: 6 turns a
 * track group into a Bundle, and any other value wraps a Throwable. Other overrides load an
 * extractor constructor by reflection or turn on a feature switch from fetched settings. The
 * static helpers read and write a name option, join strings and store span entries.
 */
package app.bridge2

import android.os.Bundle
import androidx.camera.core.impl.M0_2
import androidx.media3.session.MediaControllerImplBase
import app.bundling.ValueMapper
import app.camera.TargetOptions
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.entries.EntryValue
import app.fbevents.FeatureSwitch
import app.fbsettings.AppSettings
import app.fbsettings.AppSettingsManager
import app.fbsettings.FeatureGate
import app.metadata.FrameDecoder
import app.misc2.SpanEntry
import app.reactive.ObservableFunction
import app.session.ListenerAction
import app.tracks.TrackSummary
import my.beeline.selfservice.ui.buynumber.numbers.pagingSource.NumberItemPageSource
import java.lang.reflect.Constructor
import java.util.HashMap

class TextBuilders(val kind: Int) :
    ExtractorsRegistry.PluginLoader.ConstructorProvider,
    FrameDecoder.FrameFilter,
    com.zalderio.flycommons.e_2,
    ListenerAction,
    ValueMapper,
    FeatureGate.Callback,
    ObservableFunction {

    /**
     * The argument is ignored, and kind 5 sends apply to its else branch.
     */
    constructor(encodingStrategy: MediaControllerImplBase?) : this(5)

    /**
     * Class.forName throws ClassNotFoundException if the class is absent, asSubclass throws
     * ClassCastException if it does not extend ContainerExtractor, and getConstructor needs a
     * public no-argument constructor.
     */
    override fun createConstructor(): Constructor<*> {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(ContainerExtractor::class.java)
            .getConstructor()
    }

    override fun accept(t: Any?) {
        (t as androidx.media3.session.r_2.a_2).u()
    }

    override fun apply(parcel: Any?): Any? {
        // Only kind 6 reads parcel as a group; every other kind, including 5 from the secondary
        // constructor, casts it to Throwable.
        when (kind) {
            6 -> {
                // Writes the track group and its per-track flags into a Bundle
                val commandButton = parcel as TrackSummary.Group
                val bundle = Bundle()
                bundle.putBundle(TrackSummary.Group.KEY_GROUP, commandButton.trackGroup.toBundle())
                bundle.putIntArray(TrackSummary.Group.KEY_SUPPORT, commandButton.supportFlags)
                bundle.putBooleanArray(TrackSummary.Group.KEY_SELECTED, commandButton.selectedFlags)
                bundle.putBoolean(TrackSummary.Group.KEY_ADAPTIVE, commandButton.adaptiveSupported)
                return bundle
            }
            else -> return NumberItemPageSource.wrapLoadError(parcel as Throwable?)
        }
    }

    /**
     * Returns false for every argument combination.
     */
    override fun isSupported(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean =
        false

    override fun d(map: HashMap<Any?, Any?>, z: Boolean) {
        // The result is ignored.
    }

    companion object {
        @JvmStatic
        fun getStringValue(m0: M0_2): String? =
            m0.a(TargetOptions.NAME_OPTION) as String?

        @JvmStatic
        fun putStringValue(m0: M0_2, s: String?): String? =
            m0.A(TargetOptions.NAME_OPTION, s)

        /**
         * A null part is appended as the text "null", so concatFive("a", null, "b", "", "c") gives
         * "anullbc".
         */
        @JvmStatic
        fun concatFive(s: String, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder =
            StringBuilder(s)
                .append(s1)
                .append(s2)
                .append(s3)
                .append(s4)

        /**
         * The key may be null, and an existing entry under the same key is replaced.
         */
        @JvmStatic
        fun putCacheEntry(i: Int, i1: Int, t: EntryValue, map: HashMap<Int?, SpanEntry>, integer: Int?) {
            map[integer] = SpanEntry(i, i1, t)
        }
    }

    override fun initCrashReporting(z: Boolean) {
        // Once enabled, copies the setting from the fetched app settings and turns the switch on when present
        if (!z || CrashShieldHandler.isObjectCrashing(FeatureSwitch::class.java)) {
            return
        }
        try {
            // The earlier guard checks the class, while this one checks the object before querying
            // settings.
            if (!CrashShieldHandler.isObjectCrashing(FeatureSwitch)) {
                try {
                    val settings: AppSettings? = AppSettingsManager.querySettings(com.facebook.c_2.b(), false)
                    if (settings != null) {
                        FeatureSwitch.config = settings.featureConfig
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, FeatureSwitch)
                }
            }
            // Any non-null config enables the switch, including one set before this call when the
            // query returned null or failed.
            if (FeatureSwitch.config != null) {
                FeatureSwitch.enabled = true
            }
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, FeatureSwitch::class.java)
        }
    }
}
