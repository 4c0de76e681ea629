/*
 * Routes clicks from three kinds of screen to their actions, picked by the classId given at
 * construction along with a target object. Id 0 runs the target retry action's onClick. Id 1 asks
 * the target fragment's router to go back. Any other id starts a DeleteAutopaymentCoroutine on the
 * view model of the target VelvirenFragment.
 */
package app.click2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.auth.devicenumber.AuthErrorFragment;

import velviren.VelvirenFragment;
import my.beeline.hub.ui.oldsettings.velviren.VelvirenViewModel;
import velviren.DeleteAutopaymentCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;

import kotlin.reflect.KProperty;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch onClick takes, so the target must match the type that branch casts it to.
     */
    public final int classId;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        Object t = this.target;
        switch (i) {
            case 0:
                int i2 = B2BRoamingDetailsComponent.stability;
                ((RetryActions.RetryAction) t).getOnClick().invoke();
                return;
            case 1:
                AuthErrorFragment.Companion companion = AuthErrorFragment.Companion;
                ((AuthErrorFragment) t).getRouter().goBack();
                return;
            // Every id other than 0 and 1 expects an VelvirenFragment, so a wrong target fails
            // the cast.
            default:
                KProperty<Object>[] kPropertyArr = VelvirenFragment.delegatedProperties;
                final VelvirenFragment velvirenFragment = (VelvirenFragment) t;
                // The view model sits behind a Lazy, so getValue creates it on the first read.
                final VelvirenViewModel viewModel = (VelvirenViewModel) ((Lazy) velvirenFragment.viewModel).getValue();
                // retryCount is read when the click happens, not when the handler is built, so the
                // coroutine gets the fragment's current count.
                final int retryCount = velvirenFragment.retryCount;
                viewModel.getClass();
                // The coroutine runs in the view model scope, so clearing the view model cancels
                // it. The mask 3 leaves the context and start arguments at their defaults, which
                // is why both are passed as null.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteAutopaymentCoroutine(viewModel, retryCount, null), 3, null);
                return;
        }
    }
}
