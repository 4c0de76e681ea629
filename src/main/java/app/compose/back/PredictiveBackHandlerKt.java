/*
 * Composable back handler that keeps one PredictiveBackCallback per call site and refreshes its
 * action and coroutine scope when they change. It applies the enabled flag through a
 * PredictiveBackEffect, then passes the callback, the owner's BackDispatcher and the current
 * LifecycleOwner to an ASimManagerInteractor given to L_2.a. Each cached object is read with y()
 * and rebuilt and stored with r() when it equals the h_2.a_2.a marker or its inputs changed, so
 * the order of these reads must stay fixed.
 */
package app.compose.back;

import android.annotation.SuppressLint;

import androidx.compose.runtime.I_2;
import androidx.compose.runtime.L0_2;
import androidx.compose.runtime.L_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.runtime.z_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.lifecycle.LifecycleOwner;

import com.arkivanov.essenty.backhandler.BackDispatcher;
import backpress.BackDispatcherOwner;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class PredictiveBackHandlerKt {
    @SuppressLint({"RememberReturnType"})
    public static final void PredictiveBackHandler(boolean enabled, Function2 onBack, h_2 composer, int changed) {
        i_2 restartComposer = composer.j(-642000585);
        // Bits 4 or 2 record whether enabled changed and 32 or 16 whether onBack did, merged with
        // the caller's changed bits; for example, both unchanged with changed 0 gives 2 | 16 = 18.
        int dirty = (restartComposer.a(enabled) ? 4 : 2) | changed | (restartComposer.A(onBack) ? 32 : 16);
        // A result of 18 means bits 2 and 16 are set and bit 1 is clear, so neither argument
        // changed; then, if k() returns true, only F() runs and the body is skipped.
        if ((dirty & 19) == 18 && restartComposer.k()) {
            restartComposer.F();
        } else {
            if (n_2.h()) {
                n_2.l("androidx.activity.compose.PredictiveBackHandler (PredictiveBackHandler.kt:76)", -642000585, dirty, -1);
            }
            // (dirty >> 3) & 14 shifts the onBack bits into the first-argument position: 32
            // becomes 4 and 16 becomes 2.
            l1_2 currentOnBack = c1_2.h((dirty >> 3) & 14, restartComposer, onBack);
            Object scopeSlot = restartComposer.y();
            h_2.a_2.a empty = h_2.a_2.a;
            if (scopeSlot == empty) {
                I_2 effectsMarker = L_2.a;
                CoroutineContext coroutineContext = restartComposer.n();
                L0_2 compositionScope = new L0_2(coroutineContext);
                scopeSlot = new z_2(compositionScope);
                restartComposer.r(scopeSlot);
            }
            CoroutineScope coroutineScope = ((z_2) scopeSlot).a;
            Object callbackSlot = restartComposer.y();
            if (callbackSlot == empty) {
                PredictiveBackCallback predictiveBackCallback = new PredictiveBackCallback(enabled);
                predictiveBackCallback.onBackAction = (Function2) currentOnBack.getValue();
                predictiveBackCallback.scope = coroutineScope;
                restartComposer.r(predictiveBackCallback);
                callbackSlot = predictiveBackCallback;
            }
            PredictiveBackCallback callback = (PredictiveBackCallback) callbackSlot;
            // The callback is created only once, so its action and scope are refreshed here
            // whenever either value differs from the recorded one, keeping later gestures on the
            // newest onBack.
            boolean actionChanged = restartComposer.M(currentOnBack.getValue()) | restartComposer.M(coroutineScope);
            Object updateSlot = restartComposer.y();
            if (actionChanged || updateSlot == empty) {
                callback.onBackAction = (Function2) currentOnBack.getValue();
                callback.scope = coroutineScope;
                restartComposer.r(Unit.INSTANCE);
            }
            boolean callbackChanged = restartComposer.A(callback);
            int enabledDirty = dirty & 14;
            // enabledDirty is 4 when a(enabled) reported a change, which forces a new
            // PredictiveBackEffect carrying the current flag; the same bits are passed on to
            // L_2.f.
            boolean effectChanged = enabledDirty == 4 | callbackChanged;
            Object effect = restartComposer.y();
            if (effectChanged || effect == empty) {
                effect = new PredictiveBackEffect(callback, enabled, null);
                restartComposer.r(effect);
            }
            L_2.f(Boolean.valueOf(enabled), (Function2) effect, restartComposer, enabledDirty);
            BackDispatcherOwner dispatcherOwner = HelperService.currentOwner(restartComposer, 6);
            if (dispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            BackDispatcher onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = restartComposer.m(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The disposable is rebuilt whenever the dispatcher, the lifecycle owner or the
            // callback instance differs from before, so it always refers to the current three.
            boolean disposableChanged = restartComposer.A(onBackPressedDispatcher) | restartComposer.A(lifecycleOwner) | restartComposer.A(callback);
            Object disposable = restartComposer.y();
            if (disposableChanged || disposable == empty) {
                disposable = new ASimManagerInteractor(onBackPressedDispatcher, lifecycleOwner, callback);
                restartComposer.r(disposable);
            }
            L_2.a(lifecycleOwner, onBackPressedDispatcher, (Function1) disposable, restartComposer, 0);
            if (n_2.h()) {
                n_2.k();
            }
        }
        // When Y() returns a scope, its d field receives an IssuerLambda holding enabled, onBack
        // and changed, the same arguments this call received.
        y0_2 endScope = restartComposer.Y();
        if (endScope != null) {
            endScope.d = new IssuerLambda(enabled, onBack, changed);
        }
    }
}
