/*
 * Collects unrelated static helpers and one object that serves several library callback interfaces
 * at once. The static methods measure a view into a two-axis size, join strings, take a hash step
 * over a text style, perform Koin and Bouncy Castle registration steps, build a DecimalFormat and
 * open Compose groups. As an instance, it creates TreeMaps for Gson, turns a text selection layout
 * into a selection at its raw handle anchors, sets up TriggerRegistrar when a feature check
 * succeeds, and acts as a Media3 listener event.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import app.measurement.MeasurementClient;
import app.privacy.TriggerRegistrar;
import app.size.Size2;
import app.size.SizeSpec;
import app.size.ViewSizeResolver;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.gson.internal.ObjectConstructor;

import my.beeline.hub.utils.Event;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.TreeMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

public final class UtilityHelpers implements ObjectConstructor<Object>, FeatureManager.Callback, ListenerSet.Event<Object>, SelectionAdjustment {
    /**
     * Turns one layout param and a measured size into a constraint for one axis, after subtracting
     * padding. Example: param 300 with padding 20 gives Pixels(280); WRAP_CONTENT gives Undefined
     * whatever the other values are.
     */
    public static SizeSpec toSizeConstraint(int paramSize, int viewSize, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) {
            return SizeSpec.Undefined.INSTANCE;
        }
        int fromParam = paramSize - padding;
        if (fromParam > 0) {
            return new SizeSpec.Pixels(fromParam);
        }
        // A param no larger than the padding, including MATCH_PARENT's -1 and zero, falls through
        // to here. Example: param -1, view 500, padding 20 gives Pixels(480). If this is not
        // positive either, null is returned.
        int fromView = viewSize - padding;
        if (fromView > 0) {
            return new SizeSpec.Pixels(fromView);
        }
        return null;
    }

    /**
     * Width is resolved first, and null is returned as soon as either axis has no usable size, so
     * height is read only when width resolved.
     */
    public static Size2 measureDimensions(ViewSizeResolver resolver) {
        View view = resolver.getView();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int unset = -1;
        // Missing layout params count as -1, which gives no size from the param when padding is
        // non-negative, so the measured width decides.
        int layoutWidth = layoutParams == null ? -1 : layoutParams.width;
        int width = view.getWidth();
        int paddingLeft = view.getPaddingLeft();
        SizeSpec sizeConstraint = toSizeConstraint(layoutWidth, width, view.getPaddingRight() + paddingLeft);
        if (sizeConstraint != null) {
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            int height = layoutParams2 == null ? unset : layoutParams2.height;
            int height2 = view.getHeight();
            int paddingTop = view.getPaddingTop();
            SizeSpec sizeConstraint2 = toSizeConstraint(height, height2, view.getPaddingBottom() + paddingTop);
            if (sizeConstraint2 != null) {
                return new Size2(sizeConstraint, sizeConstraint2);
            }
        }
        return null;
    }

    /**
     * One step of a running hash: the style's hash is added to the running value and the sum is
     * multiplied. Example: hash 1, multiplier 31 and style hash 10 give 341.
     */
    public static int combineHash(int hash, int multiplier, TextStyle textStyle) {
        return (textStyle.hashCode() + hash) * multiplier;
    }

    /**
     * Registers a single-instance factory for the definition's primary type in the module, then
     * returns a named qualifier built from str. The module is changed even though only the
     * qualifier is returned.
     */
    public static Qualifier subscribeAndFetch(BeanDefinition beanDefinition, Module koinModule, String str) {
        koinModule.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition));
        return QualifierKt.named(str);
    }

    /**
     * The string comes first and the object second, whatever the parameter order. Example: obj 5
     * and str "id=" give "id=5".
     */
    public static String concatWithPrefix(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        return sb.toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends the OID to the builder and registers the algorithm under the resulting key with str
     * as its value. It returns a new builder that starts with str2 for the next key, and the
     * passed builder keeps the appended OID.
     */
    public static StringBuilder addAlgorithmAndReset(ASN1ObjectIdentifier oid, String str, String str2, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(oid);
        configurableProvider.addAlgorithm(sb.toString(), str);
        return new StringBuilder(str2);
    }

    /**
     * The separators are set on the first symbols object, but the format is built from the second,
     * so they take effect only when the caller passes the same instance twice.
     */
    public static DecimalFormat createDecimalFormat(DecimalFormatSymbols decimalFormatSymbols, char decimalSeparator, char groupingSeparator, String str, DecimalFormatSymbols decimalFormatSymbols2) {
        decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
        decimalFormatSymbols.setGroupingSeparator(groupingSeparator);
        return new DecimalFormat(str, decimalFormatSymbols2);
    }

    /**
     * Each post wraps the string in a new Event, and postValue hands it to the main thread later,
     * so only the last of several quick posts may be seen.
     */
    public static void postWrappedValue(String str, MutableLiveData liveData) {
        liveData.postValue(new Event<>(str));
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Opens two nested replace groups, i and then i2, and reports whether tracing is on. The
     * caller must end both groups in reverse order.
     */
    public static boolean restartAndCheck(ComposerImpl composerImpl, int i, int i2) {
        composerImpl.startReplaceGroup(i);
        composerImpl.startReplaceGroup(i2);
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public Selection adjust(SelectionLayout layout) {
        SelectableInfo info = layout.getStartInfo();
        return new Selection(info.anchorForOffset(info.getRawStartHandleOffset()), layout.getEndInfo().anchorForOffset(layout.getEndInfo().getRawEndHandleOffset()), layout.getCrossStatus() == CrossStatus.CROSSED);
    }

    @Override
    public Object construct() {
        return new TreeMap<>();
    }

    @Override
    public void onCompleted(boolean z) {
        // Only a true result sets up the registrar; false leaves its fields unchanged.
        if (z) {
            TriggerRegistrar registrar = TriggerRegistrar.INSTANCE;
            // If the crash shield has flagged TriggerRegistrar, setup is skipped, and any
            // throwable during setup goes to the shield instead of propagating.
            if (!CrashShieldHandler.isObjectCrashing(TriggerRegistrar.class)) {
                try {
                    TriggerRegistrar.enabled = true;
                    TriggerRegistrar.client = new MeasurementClient(FacebookSdk.getApplicationContext());
                    // The endpoint is built from the SDK's configured domain, so it follows that
                    // setting and not a fixed host.
                    TriggerRegistrar.endpointUrl = "https://www." + FacebookSdk.getFacebookDomain() + "/privacy_sandbox/mobile/register/trigger";
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, TriggerRegistrar.class);
                }
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).getClass();
    }
}
