/*
 * Lifecycle callback that reacts only to resume. Every other lifecycle event is a no-op, and the
 * lifecycle passed to the constructor is not kept.
 */
package app.detailing.component;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import app.notification.LoadNotificationLambda;
import app.notification.NotificationViewModel;

public final class ResumeObserver implements Lifecycle.Callbacks {

    public final NotificationViewModel viewModel;

    public ResumeObserver(Lifecycle lifecycle, NotificationViewModel notificationViewModel) {
        this.viewModel = notificationViewModel;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
        NotificationViewModel notificationViewModel = this.viewModel;
        // Each resume launches a new coroutine in the view model's own scope, so notifications
        // reload whenever the lifecycle comes back. The empty context adds nothing beyond the
        // scope's context, and default start schedules the coroutine immediately.
        BuildersKt.launch(notificationViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotificationLambda(notificationViewModel));
    }
}
