/*
 * Replays stored arguments into MsisdnTextField, the phone-number input of the mobile-connection
 * form. The constructor captures the item, translator, title, price plan, number state, enabled
 * flag, two callbacks and a changed mask. Each invoke copies the fields into locals, sets bit 0 on
 * the stored mask, converts it with updateChangedFlags, and passes everything in the same order as
 * the constructor.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.fmc.constructor.Msisdn;
import app.fmc.constructor.MsisdnState;
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem;
import localization.Translator;

// Блок UI для отрисовки поля ввода номера (MsisdnTextField)
public final class WelreNorComposable implements kotlin.jvm.functions.Function2 {
    public final MobileConnectionItem state;
    public final Translator item;
    // Дополнительные данные для логики взаимодействия
    public final String title;
    public final Msisdn.PricePlan2 content;
    public final MsisdnState type;
    public final boolean enabled;
    /**
     * A two-argument callback, passed to MsisdnTextField as its seventh argument.
     */
    public final kotlin.jvm.functions.Function2 onClick;
    /**
     * A no-argument callback, passed right after onClick.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * The changed mask given by the caller. invoke sets its lowest bit before conversion, so a
     * stored 4 becomes 5.
     */
    public final int changedFlags;

    public WelreNorComposable(MobileConnectionItem state, Translator item, String title,
                                Msisdn.PricePlan2 content, MsisdnState type, boolean enabled,
                                kotlin.jvm.functions.Function2 onClick, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.state = state;
        this.item = item;
        this.title = title;
        this.content = content;
        this.type = type;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object o, Object p) {
        Composer composer = (Composer) o;
        int flags = ((Integer) p).intValue();

        // Обновление флагов изменений, чтобы понимать, какие входные параметры динамические
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        // Получаем все актуальные данные в локальные переменные
        MobileConnectionItem currentState = state;
        Translator currentItem = item;
        String currentTitle = title;
        Msisdn.PricePlan2 currentContent = content;
        MsisdnState currentType = type;
        boolean currentEnabled = enabled;
        kotlin.jvm.functions.Function2 currentOnClick = onClick;
        kotlin.jvm.functions.Function0 currentOnDismiss = onDismiss;

        // Основной рендер UI через MobileConnectionComponentKt
        MobileConnectionComponentKt.MsisdnTextField(
            currentState,
            currentItem,
            currentTitle,
            currentContent,
            currentType,
            currentEnabled,
            currentOnClick,
            currentOnDismiss,
            composer,
            i // Флаги изменённых аргументов
        );

        return kotlin.Unit.INSTANCE;
    }
}
