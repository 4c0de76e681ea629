/*
 * Draws either a bottom bar with an action (mode 0) or a price-plan info block (any other mode)
 * from four strings and one extra value. The extra value is an action in mode 0 and a fifth string
 * otherwise. Each branch casts it and uses its own constant for the change mask.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixDetailsComponentKt;

// Composable для четырёх строковых полей и дополнительного значения
// Вариант 0 — нижний бар с действием, остальные — информация о тарифном плане
public final class ThreeStringComposable implements kotlin.jvm.functions.Function2 {
    public final int mode; // Тип отображаемого контента
    public final String title, subtitle, description, actionLabel;
    /**
     * This is an Object because mode 0 casts it to Function0, while the other modes cast it to
     * String and use it as the button subtitle.
     */
    public final Object onAction;

    public ThreeStringComposable(String title, String subtitle, String description,
                                String actionLabel, Object onAction, int ignored, int mode) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object o, Object p) {
        switch (mode) {
            // Вариант 0: FmcConstructorBottomBar
            case 0: {
                Composer composer = (Composer) o;
                int flags = ((Integer) p).intValue();

                // Расчитываем изменённые флаги
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String s = description;
                String title = this.title;
                String buttonLabel = actionLabel;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onAction;

                // Рендерим нижний бар FMC Constructor
                BottomBarComponents.FmcConstructorBottomBar(
                    title, subtitle, s, buttonLabel, action, composer, i
                );
                return kotlin.Unit.INSTANCE;
            }

            // Остальные варианты: OfferPricePlanInfo
            default: {
                Composer composer = (Composer) o;
                int flags = ((Integer) p).intValue();

                // Сначала формируем изменённые флаги
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
                String mainTitle = title;
                String subTitle = subtitle;
                String content = description;
                String btnTitle = actionLabel;
                String btnSubtitle = (String) onAction;

                // Отображаем блок инфо тарифного плана
                SolsaRixDetailsComponentKt.OfferPricePlanInfo(
                    mainTitle, subTitle, content, btnTitle, btnSubtitle, null, composer, i, 32
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
