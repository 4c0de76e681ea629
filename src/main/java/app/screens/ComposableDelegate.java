package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.orderdetails.compose.SyriTroOrderListItemKt;
import app.syritro.order.OrderUIModel;
import app.torralin.ui.WeldeTecOrderDetailsContentKt;
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;
import velveria.detail.PricePlanDetailsScreenKt;
import app.otp.SimplyOtpContentKt;
import localization.Translator;
import my.beeline.selfservice.entity.NumberItem;

/**
 * Dispatcher over list-item composables. The index doubles as the source of change flags for kinds
 * other than 0.
 */
public final class ComposableDelegate implements uf.p_2 {
    public final Object item;
    public final Object modifier;
    public final Object text;
    public final int index;
    public final int kind;

    /**
     * Kind comes from i2. The value i is stored as both index and flag source.
     */
    public ComposableDelegate(Object arg, Object data, Object param, int i, int i2) {
        this.kind = i2;
        this.item = arg;
        this.text = data;
        this.modifier = param;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        invoke((Composer) obj);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(Composer arg) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses the index as real list data and passes fixed flags of 1.
                GoldenNumbersScreenKt.NumberBody((NumberItem) this.item, (uf.p_2) this.text, this.index, (Modifier.Companion) this.modifier, arg, RecomposeScopeImplKt.updateChangedFlags(1));
                return;
            case 1:
                // ORing in 1 forces this call to be treated as a forced recomposition.
                int t = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                uf.a_2 function0 = (uf.a_2) this.text;
                SimplyOtpContentKt.OtpHeader(t, arg, (Modifier) this.modifier, (String) this.item, function0);
                return;
            case 2:
                SyriTroOrderListItemKt.SyriTroOrderListItem((Translator) this.item, (uf.l_2) this.text, (OrderUIModel) this.modifier, arg, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 3:
                int t3 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                uf.a_2 function02 = (uf.a_2) this.text;
                WeldeTecOrderDetailsContentKt.VisitInfo((WeldeTecOrderDetailsComponent.State2) this.item, function02, (Modifier) this.modifier, arg, t3);
                return;
            default:
                int t2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                String str = (String) this.text;
                PricePlanDetailsScreenKt.IconText((androidx.compose.ui.graphics.painter.Painter) this.item, str, (Modifier) this.modifier, arg, t2);
                return;
        }
    }

    /**
     * Convenience constructor for kind 0. The trailing int is ignored.
     */
    public ComposableDelegate(NumberItem item, uf.p_2 text, int index, Modifier.Companion modifier, int i) {
        this.kind = 0;
        this.item = item;
        this.text = text;
        this.index = index;
        this.modifier = modifier;
    }
}
