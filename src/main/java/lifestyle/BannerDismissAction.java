/*
 * Dismiss-then-open action for one banner. invoke first runs the dismiss callback, then passes the
 * captured banner to the click callback.
 */
package lifestyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.lifestyle.LifestyleItem;

public final class BannerDismissAction implements Function0 {
    public final LifestyleItem $banner;
    public final Function1<LifestyleItem, Unit> $onBannerClick;
    public final Function0<Unit> $onDismiss;

    public BannerDismissAction(Function0<Unit> onDismiss, Function1<? super LifestyleItem, Unit> onBannerClick, LifestyleItem banner) {
        this.$onDismiss = onDismiss;
        // This cast only changes the generic type. Erasure means no check happens at runtime.
        this.$onBannerClick = (Function1<LifestyleItem, Unit>) onBannerClick;
        this.$banner = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The order is fixed: dismissal runs before the click handler sees the banner. Neither
        // callback is null-checked.
        this.$onDismiss.invoke();
        this.$onBannerClick.invoke(this.$banner);
        return Unit.INSTANCE;
    }
}
