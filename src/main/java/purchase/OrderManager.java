/*
 * Contract for composable order content: one Content call takes the view model, two callbacks that
 * receive a String, two no-argument callbacks, the composer and an int flags value.
 */
package purchase;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface OrderManager {
    void Content(
        OrderViewModel viewModel,
        Function1<? super String, Unit> onItemClick1,
        Function0<Unit> onDismiss,
        Function1<? super String, Unit> onItemClick2,
        Function0<Unit> onDismiss2,
        Composer composer,
        int n
    );
}
