/*
 * Draws one of two composables, chosen by mode. Mode 0 draws a mobile-connection edit form. Any
 * other value draws a B2B extra-internet package block. Four Object fields and a general
 * kotlin.Function callback are reused with different types per mode and cast back inside invoke.
 * Each branch uses its own fixed mask for updateChangedFlags.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem;
import app.priceplan.usages.B2BExtraInternetPackageContentKt;
import localization.Translator;

// Composable-контейнер для вызова разных композаблов
// Поведение зависит от поля 'mode'
public final class SwitchComposable implements kotlin.jvm.functions.Function2 {
    public final int mode; // Индикатор вызываемого композабла
    /**
     * In mode 0 these fields hold a Translator, a MobileConnectionItem, a Function2 and a
     * Function3. In the other modes they hold four strings.
     */
    public final Object first, second, third, fourth;
    /**
     * Holds a Function1 in mode 0 and a Function0 otherwise. That is why its type is the general
     * kotlin.Function.
     */
    public final kotlin.Function callback;
    public final androidx.compose.ui.Modifier modifier;

    public SwitchComposable(Object p1, Object p2, Object p3, Object p4, kotlin.Function p5, androidx.compose.ui.Modifier mod, int flags, int ord) {
        // The mode comes from the last constructor argument. The flags argument before it is not
        // stored.
        this.mode = ord;
        this.first = p1;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
        this.callback = p5;
        this.modifier = mod;
    }

    @Override
    public Object invoke(Object o, Object p) {
        switch (mode) {
            // Вариант 0: редактирование мобильного подключения (MobileConnectionEdit)
            case 0: {
                Composer composer = (Composer) o;
                int flags = ((Integer) p).intValue();
                // Расчёт и передача изменяемых аргументов в функцию отрисовки MobileConnectionEdit
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Translator ls = (Translator) first; // Локализация
                MobileConnectionItem connection = (MobileConnectionItem) second;
                kotlin.jvm.functions.Function2 errorComposable = (kotlin.jvm.functions.Function2) third;
                kotlin.jvm.functions.Function3 bottomSheet = (kotlin.jvm.functions.Function3) fourth;
                kotlin.jvm.functions.Function1 callbackFun = (kotlin.jvm.functions.Function1) callback;
                // Mode 0 needs a Modifier.Companion exactly. Any other Modifier stored here fails
                // this cast.
                androidx.compose.ui.Modifier.Companion mod = (androidx.compose.ui.Modifier.Companion) modifier;
                // Собираем и отрисовываем все параметры
                MobileConnectionComponentKt.MobileConnectionEdit(
                    ls, connection, errorComposable, bottomSheet, callbackFun, mod, composer, i
                );
                return kotlin.Unit.INSTANCE;
            }
            // Остальные варианты: контент пакета доп. интернета B2B (B2BExtraInternetPackageContent)
            default: {
                Composer composer = (Composer) o;
                int flags = ((Integer) p).intValue();
                // Флаги изменений для рекомпозиции
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
                String text1 = (String) first, closeButtonText = (String) second;
                String ns = (String) third, button = (String) fourth;
                kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) callback;
                // This branch accepts any Modifier, because it only reads the field and does not
                // cast it.
                androidx.compose.ui.Modifier basicModifier = modifier;
                // Отображение контента пакета
                B2BExtraInternetPackageContentKt.B2BExtraInternetPackageContent(
                    text1, closeButtonText, ns, button, clickCallback, basicModifier,
                    composer, i
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
