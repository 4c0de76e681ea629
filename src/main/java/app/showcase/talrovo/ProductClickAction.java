/*
 * Turns a click on a highlight into a ClickData request and hands it to the stored handler.
 */
package app.showcase.talrovo;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.sport.model.Highlight;

import kotlin.Unit;

public final class ProductClickAction implements Function0 {
    public final Function1<ClickData, Unit> onClick;
    public final Highlight data;

    public ProductClickAction(Function1<? super ClickData, Unit> onClick, Highlight data) {
        // The unchecked cast narrows the wildcard type; it holds because onClick only ever
        // receives ClickData here.
        this.onClick = (Function1<ClickData, Unit>) onClick;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Only the highlight link and PRODUCT_ITEM are set; the remaining six arguments keep
        // ClickData's defaults.
        ClickData clickData = new ClickData(this.data.getLink(), NavigationSource.PRODUCT_ITEM, "", null, null, null, null, null);
        // The handler's return value is discarded and Unit is returned.
        this.onClick.invoke(clickData);
        return Unit.INSTANCE;
    }
}
