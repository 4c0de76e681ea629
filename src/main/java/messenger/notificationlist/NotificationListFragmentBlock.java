/*
 * Composable content block for the notification list fragment. On each call it either runs only
 * composer.F() or, with optional tracing, shows NotificationListContent for a
 * NotificationsComponent built from the fragment and its activity's back-press dispatcher.
 */
package messenger.notificationlist;

import androidx.compose.runtime.n_2;
import androidx.fragment.app.Fragment;

import gf.A_2;

import kotlin.jvm.functions.Function2;

import app.di3.NotificationsComponent;

public final class NotificationListFragmentBlock implements Function2 {

    public final NotificationListFragment fragment;

    public NotificationListFragmentBlock(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) o1;
        int intValue = ((Number) o2).intValue();
        // Example: changed 6 gives 6 & 3 = 2, so composer.k() decides; changed 7 gives 3, so the
        // content is always built.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            // The n_2.l call here and the n_2.k call below sit under the same n_2.h() check.
            if (n_2.h()) {
                n_2.l(
                        "my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListFragment.onCreateView.<anonymous>.<anonymous> (NotificationListFragment.kt:29)",
                        105820828,
                        intValue,
                        -1
                );
            }
            // showBack is passed as true and no modifier is given.
            NotificationListContentKt.NotificationListContent(
                    new NotificationsComponent(
                            Db.a_2.f(
                                    (Fragment) this.fragment,
                                    this.fragment.requireActivity().getOnBackPressedDispatcher()
                            )
                    ),
                    true,
                    null,
                    composer,
                    48,
                    4
            );
            if (n_2.h()) {
                n_2.k();
            }
        }
        return A_2.a;
    }
}
