package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.session.j1_2;
import androidx.media3.session.p1_2;
import androidx.media3.session.y2;

import app.asn1.ObjectIdentifier;
import app.fensatix.CrashReporter;
import app.definition.BeanDefinition;
import app.phone.Event;
import app.feature.FeatureManager;
import app.instance.ScopedDefinitionHolder;
import app.listener.SessionListener;
import app.measurement.MeasurementClient;
import app.module.KoinModule;
import app.privacy.TriggerRegistrar;
import app.qualifier.Qualifier2;
import app.selection.CrossStatus;
import app.selection.SelectableInfo;
import app.selection.Selection;
import app.selection.SelectionAdjustment;
import app.selection.SelectionLayout;
import app.session.SessionDispatcher;
import app.size.Dimension;
import app.size.Size;
import app.size.ViewSizeResolver;
import text.TextStyle;

import com.google.android.gms.internal.measurement.M2_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.TreeMap;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class UtilityHelpers implements y2.e_2, com.google.gson.internal.h_2, FeatureManager.Callback, SessionDispatcher.Handler, SelectionAdjustment {
    public static Dimension toSizeConstraint(int paramSize, int viewSize, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) {
            return Dimension.Undefined.INSTANCE;
        }
        // The layout size minus padding wins when positive, e.g. width 300 with padding 16+16
        // gives 268.
        int fromParam = paramSize - padding;
        if (fromParam > 0) {
            return new Dimension.Pixels(fromParam);
        }
        // Otherwise the measured view size is used; when it is also zero or below after padding,
        // null signals that the size is not known yet.
        int fromView = viewSize - padding;
        if (fromView > 0) {
            return new Dimension.Pixels(fromView);
        }
        return null;
    }

    public static Size measureDimensions(ViewSizeResolver resolver) {
        View view = resolver.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int unset = -1;
        // With no layout params, -1 is used, which is neither WRAP_CONTENT nor positive, so only
        // the measured size counts.
        int layoutWidth = layoutParams == null ? -1 : layoutParams.width;
        int width = view.getWidth();
        int paddingLeft = view.getPaddingLeft();
        Dimension sizeConstraint = toSizeConstraint(layoutWidth, width, view.getPaddingRight() + paddingLeft);
        // The height is computed only when the width resolved; either side being null makes the
        // whole result null.
        if (sizeConstraint != null) {
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            int height = layoutParams2 == null ? unset : layoutParams2.height;
            int height2 = view.getHeight();
            int paddingTop = view.getPaddingTop();
            Dimension sizeConstraint2 = toSizeConstraint(height, height2, view.getPaddingBottom() + paddingTop);
            if (sizeConstraint2 != null) {
                return new Size(sizeConstraint, sizeConstraint2);
            }
        }
        return null;
    }

    public static int combineHash(int hash, int multiplier, TextStyle textStyle) {
        // Adds the style hash before multiplying, so the order of chained calls changes the
        // result.
        return (textStyle.hashCode() + hash) * multiplier;
    }

    public static Qualifier2 subscribeAndFetch(BeanDefinition beanDefinition, KoinModule koinModule, String str) {
        // The factory is registered before the qualifier is built; the returned qualifier does not
        // depend on that registration.
        koinModule.addFactory(new ScopedDefinitionHolder<>(beanDefinition, 0));
        return M2_2.F(str);
    }

    public static String concatWithPrefix(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        return sb.toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static StringBuilder addAlgorithmAndReset(ObjectIdentifier oid, String str, String str2, StringBuilder sb, ConfigurableProvider configurableProvider) {
        // The OID is appended to the caller's prefix to form the algorithm key; a fresh builder
        // seeded with str2 is returned for the next entry.
        sb.append(oid);
        configurableProvider.addAlgorithm(sb.toString(), str);
        return new StringBuilder(str2);
    }

    public static DecimalFormat createDecimalFormat(DecimalFormatSymbols decimalFormatSymbols, char decimalSeparator, char groupingSeparator, String str, DecimalFormatSymbols decimalFormatSymbols2) {
        // The separators are set on the first symbols object, but the format is built with the
        // second; they take effect only when both arguments are the same object.
        decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
        decimalFormatSymbols.setGroupingSeparator(groupingSeparator);
        return new DecimalFormat(str, decimalFormatSymbols2);
    }

    public static void postWrappedValue(String str, androidx.lifecycle.P_2 liveData) {
        // postValue allows calling from any thread; wrapping in Event lets observers consume each
        // message once.
        liveData.postValue(new Event<>(str));
    }

    public static boolean isNotNull(androidx.compose.runtime.c_2 value) {
        return value != null;
    }

    public static boolean restartAndCheck(androidx.compose.runtime.i_2 composerImpl, int i, int i2) {
        composerImpl.N(i);
        composerImpl.N(i2);
        return androidx.compose.runtime.n_2.h();
    }

    @Override
    public Selection adjust(SelectionLayout layout) {
        SelectableInfo info = layout.info;
        // The selection spans the layout's start to end offsets, and it is marked reversed when
        // the layout reports a crossed state.
        return new Selection(info.anchorForOffset(info.startOffset), info.anchorForOffset(info.endOffset), layout.crossStatus() == CrossStatus.CROSSED);
    }

    @Override
    public Object handle(p1_2 session, j1_2.d_2 commands, int i) {
        j1_2 impl = session.k;
        session.v(commands);
        return session.e.m();
    }

    @Override
    public Object f() {
        return new TreeMap<>();
    }

    @Override
    public void onCompleted(boolean z) {
        // Only a successful completion enables trigger registration. Any failure is reported and
        // swallowed so it cannot break the caller.
        if (z) {
            TriggerRegistrar registrar = TriggerRegistrar.INSTANCE;
            if (!CrashReporter.isIgnored(TriggerRegistrar.class)) {
                try {
                    TriggerRegistrar.enabled = true;
                    TriggerRegistrar.client = new MeasurementClient(com.facebook.c_2.a());
                    // The endpoint host is built from the SDK's configured domain at call time.
                    TriggerRegistrar.endpointUrl = "https://www." + com.facebook.c_2.s + "/privacy_sandbox/mobile/register/trigger";
                } catch (Throwable e) {
                    CrashReporter.reportCrash(TriggerRegistrar.class, e);
                }
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((SessionListener) obj).getClass();
    }
}
