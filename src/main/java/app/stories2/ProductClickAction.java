/*
 * Turns a tap on a story product into a ClickData event handed to the supplied click handler,
 * which returns Unit.
 */
package app.stories2;

import kotlin.Unit;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.showcase.stories2.Story;

public final class ProductClickAction implements Function0 {

    public final Function1<ClickData, Unit> onClick;
    public final Story product;

    public ProductClickAction(Function1<? super ClickData, Unit> function1, Story story) {
        onClick = (Function1<ClickData, Unit>) function1;
        product = story;
    }

    @Override
    public final Object invoke() {

        // The event is tagged with the PRODUCT_ITEM navigation source and carries only the
        // product's category id beyond the first argument; the other optional fields stay null.
        ClickData data = new ClickData("", NavigationSource.PRODUCT_ITEM, product.getCategoryId(), null, null, null, null, null);
        onClick.invoke(data);
        return Unit.INSTANCE;
    }
}
