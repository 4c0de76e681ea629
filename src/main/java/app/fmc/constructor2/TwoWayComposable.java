package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.dashboard4.DashboardScreenKt;
import app.di5.DashboardView;
import header.HeaderRenderer;
import my.beeline.hub.coredata.models.ImmutableList;

// Composable с двумя вариантами: описание преимуществ ценового плана или DashboardScreen
public final class TwoWayComposable implements uf.p_2 {
    public final int mode; // Определяет вызываемый композабл
    public final Object header, footer, modifier, actionLabel, items;

    /**
     * The mode argument is not used; this constructor always selects the price plan benefits
     * branch.
     */
    public TwoWayComposable(String header, String footer, String modifier, ImmutableList items, String actionLabel, int mode) {
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        // Note the slot swap: items is stored in items and actionLabel in actionLabel, while the
        // DashboardScreen constructor reuses both slots for other types.
        this.items = items;
        this.actionLabel = actionLabel;
        this.mode = 0; // Вариант 0
    }

    /**
     * The mode argument is not used; this constructor always selects the DashboardScreen branch.
     */
    public TwoWayComposable(DashboardView dashboardView, uf.l_2 onItemClick, androidx.compose.ui.e_2.a_2 modifier,
                            kotlinx.coroutines.flow.Flow flow, HeaderRenderer headerRenderer, int mode) {
        this.mode = 1; // Для случая с DashboardScreen
        this.header = dashboardView;
        this.footer = onItemClick;
        this.modifier = modifier;
        // The flow goes into actionLabel and the header renderer into items, which is what the
        // default branch casts back.
        this.actionLabel = flow;
        this.items = headerRenderer;
    }

    @Override
    public Object invoke(Object o, Object p) {
        // The branch cast types must match the constructor that set mode, or the casts throw
        // ClassCastException.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o;
                int flags = ((Integer) p).intValue();
                int i = Tg.B_2.t(1); // Определяем изменения
                String header = (String) this.header;
                String footer = (String) this.footer;
                String modifier = (String) this.modifier;
                ImmutableList items = (ImmutableList) this.items;
                String actionLabel = (String) this.actionLabel;

                // Описание преимуществ ценового плана
                MobileConnectionComponentKt.PricePlanBenefitsDescription(
                    header,
                    footer,
                    modifier,
                    items,
                    actionLabel,
                    composer,
                    i
                );
                return kotlin.Unit.INSTANCE;
            }

            default: { // Вариант 1: DashboardScreen
                Composer composer = (Composer) o;
                int flags = ((Integer) p).intValue();
                int i = Tg.B_2.t(1); // Определяем изменения
                kotlinx.coroutines.flow.Flow isLoading = (kotlinx.coroutines.flow.Flow) this.actionLabel;
                HeaderRenderer headerRenderer = (HeaderRenderer) this.items;

                // Рендерим DashboardScreen
                DashboardScreenKt.DashboardScreen(
                    (DashboardView) this.header,
                    (uf.l_2) this.footer,
                    (androidx.compose.ui.e_2.a_2) this.modifier,
                    isLoading,
                    headerRenderer,
                    composer,
                    i
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
