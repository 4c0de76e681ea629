/*
 * Supplies a fixed value picked by selectorId, such as a default tab value, Unit, a serializer,
 * true or a preview action. TabLocalsHolder uses id 0 as the default of its composition local.
 */
package app.di.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.beeline.hub.ui.tariff.TariffDetailComponent.Section.Internet;
import my.beeline.selfservice.ui.new_.welrenor.ChangeSimBSKt;

public final class DefaultValueProvider implements Function0 {
    /**
     * Ids 1 and 2 both give Unit. Any id above 4 or below 0 gives the preview close action.
     */
    public final int selectorId;

    public DefaultValueProvider(int selectorId) {
        this.selectorId = selectorId;
    }

    @Override
    public final Object invoke() {
        switch (this.selectorId) {
            case 0:
                return DefaultTabValue.Holder.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Internet.balancesSerializer();
            case 4:
                return Boolean.TRUE;
            default:
                return ChangeSimBSKt.previewOnCloseAction();
        }
    }
}
