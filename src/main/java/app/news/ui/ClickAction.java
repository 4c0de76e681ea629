/*
 * Wraps a one-argument callback and a captured value into a no-argument action; on invoke,
 * $r8$classId picks whether the callback gets a ClickData built from a NewsItem's link or the
 * captured value cast to HubItem.Category.
 */
package app.news.ui;

import kotlin.Unit;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;

import app.news3.NewsItem;

import app.partners.model.HubItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ClickAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ ClickAction(Function1 function1, Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Function1 function1 = this.f$0;
        switch (i) {
            case 0:
                // Case 0 requires f$1 to be a NewsItem; its link becomes the ClickData target,
                // with source PRODUCT_ITEM, an empty string and every other field null.
                function1.invoke(new ClickData(((NewsItem) this.f$1).getLink(), NavigationSource.PRODUCT_ITEM, "", null, null, null, null, null));
                break;
            default:
                function1.invoke((HubItem.Category) this.f$1);
                break;
        }
        return Unit.INSTANCE;
    }
}
