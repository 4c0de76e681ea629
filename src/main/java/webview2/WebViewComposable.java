/*
 * Compose content lambda that lays out the web view screen. When invoked with a Composer and
 * change flags, it either skips the group or does the following: it combines M0_2.a_5 and a new
 * C0_2 into a b_2 modifier, reads the primary background colour, and wraps the captured web view
 * inputs in a remembered WebViewContentLambda. It then hands the modifier, the screen state, the
 * colour and that content to V1_2.a. All inputs are fixed in the constructor, and invoke only
 * reads them.
 */
package webview2;

import android.net.Uri;
import android.webkit.CookieManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.talvotra.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.C0_2;

import r1.M0_2;
import r1.M0_2$a;

import y0.V1_2;
import y0.i2_2;

public final class WebViewComposable implements Function2 {

    public final i2_2 state;
    public final CookieManager cookieManager;
    public final String url;
    public final androidx.compose.runtime.MutableState heightState;
    public final e.i_2<String[], Map<String, Boolean>> multiplePermissionLauncher;
    public final e.i_2<String, Boolean> permissionLauncher;
    public final Function1<String, Unit> onTitleChanged;
    public final Function1<Uri, Unit> onUriNavigate;
    public final List<WebViewNavigationHandler> navigationHandlers;
    public final WebViewModel viewModel;
    public final String token;
    public final String versionName;
    public final LinkedHashMap headers;

    public WebViewComposable(i2_2 state, CookieManager cookieManager, String url, androidx.compose.runtime.MutableState heightState, e.i_2<String[], Map<String, Boolean>> multiplePermissionLauncher, e.i_2<String, Boolean> permissionLauncher, Function1<String, Unit> onTitleChanged, Function1<Uri, Unit> onUriNavigate, List<WebViewNavigationHandler> navigationHandlers, WebViewModel viewModel, String token, String versionName, LinkedHashMap headers) {
        this.state = state;
        this.cookieManager = cookieManager;
        this.url = url;
        this.heightState = heightState;
        this.multiplePermissionLauncher = multiplePermissionLauncher;
        this.permissionLauncher = permissionLauncher;
        this.onTitleChanged = onTitleChanged;
        this.onUriNavigate = onUriNavigate;
        this.navigationHandlers = navigationHandlers;
        this.viewModel = viewModel;
        this.token = token;
        this.versionName = versionName;
        this.headers = headers;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A value of 2 in the low two bits of the flags, together with a composer that may skip,
        // is the standard Compose skip check. In that case the whole group is skipped and nothing
        // below runs again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Starts a trace section only while a composition trace is active. It is paired with
            // the traceEventEnd call at the end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(33439137, intValue, -1, "com.calsavo.forteid.presentation.webview.ui.WebViewScreen.<anonymous> (WebViewScreen.kt:124)");
            }
            M0_2$a insets = M0_2.a_5;
            C0_2 contentPadding = new C0_2(3);
            androidx.compose.ui.b_2 modifier = new androidx.compose.ui.b_2(insets, contentPadding);
            long backgroundPrimaryColor = AppUtils.getBackgroundPrimaryColor(composer, 0);
            // Copies the fields into locals before they are captured by the content lambda built
            // below.
            WebViewModel viewModel = this.viewModel;
            String token = this.token;
            androidx.compose.runtime.MutableState heightState = this.heightState;
            List<WebViewNavigationHandler> navigationHandlers = this.navigationHandlers;
            LinkedHashMap headers = this.headers;
            CookieManager cookieManager = this.cookieManager;
            String url = this.url;
            e.i_2<String[], Map<String, Boolean>> multiplePermissionLauncher = this.multiplePermissionLauncher;
            e.i_2<String, Boolean> permissionLauncher = this.permissionLauncher;
            Function1<String, Unit> onTitleChanged = this.onTitleChanged;
            Function1<Uri, Unit> onUriNavigate = this.onUriNavigate;
            String versionName = this.versionName;
            // The lambda is remembered under a fixed key. Recompositions therefore reuse one
            // ComposableLambdaImpl and only swap in the new WebViewContentLambda with the current
            // captured values.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-899271645, true, new WebViewContentLambda(cookieManager, heightState, multiplePermissionLauncher, permissionLauncher, url, token, versionName, headers, navigationHandlers, viewModel, onTitleChanged, onUriNavigate), composer, 54);
            // Passes the modifier, screen state, background colour and content; every other
            // argument is given as null, zero or false.
            V1_2.a(modifier, state, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, backgroundPrimaryColor, 0L, content, composer, 0, 12582912, 98300);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
