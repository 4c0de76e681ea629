/*
 * Click handler for a single banner. When run, it looks up the banner at the captured index in the
 * captured banners and passes it to onClick.
 */
package lifestyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.lifestyle.LifestyleBanners;

public final class BannerClickAction implements Function0 {
    public final Function1 onClick;
    public final LifestyleBanners $banners;
    public final int $index;

    public BannerClickAction(Function1 onClick, LifestyleBanners banners, int index) {
        this.onClick = onClick;
        this.$banners = banners;
        this.$index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 onClick = this.onClick;
        // A null onClick makes the click a no-op.
        if (onClick != null) {
            // The list is read at click time, not when the action is built.
            onClick.invoke(this.$banners.getBannersList().get(this.$index));
        }
        return Unit.INSTANCE;
    }
}
