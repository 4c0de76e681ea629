/*
 * Click callback for a service item. Each time it is invoked, it builds a ClickData with the
 * product-item navigation source and the service's id and hands it to onClick.
 */
package services.catalog.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.services4.Service;

import kotlin.Unit;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;

public final class TalroVoClickHandler implements Function0 {
    public final Function1<ClickData, Unit> $onClick;
    public final Service $item;

    public TalroVoClickHandler(Function1<? super ClickData, Unit> function1, Service service) {
        this.$onClick = (Function1<ClickData, Unit>) function1;
        this.$item = service;
    }

    @Override
    public final Object invoke() {
        // Only the navigation source and service id are set; the remaining parameters are null.
        this.$onClick.invoke(new ClickData("", NavigationSource.PRODUCT_ITEM, this.$item.getId(), null, null, null, null, null));
        return Unit.INSTANCE;
    }
}
