package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.fmc.constructor.ViewState;
import localization.Translator;

// Composable-контейнер для отрисовки MobileConnectionInfo
// с передачей масок изменений и значений по умолчанию
public final class ShiftedFlagsComposable implements uf.p_2 {
    public final Translator item;
    public final String label;
    public final ViewState data;

    public final boolean enabled;

    public final uf.a_2 onClick;
    /**
     * Bit 0 is always forced on before the mask is passed on, whatever value is stored here.
     */
    public final int changedFlags;   // Маска, указывающая, какие аргументы изменились
    /**
     * Passed through unchanged so MobileConnectionInfo can tell which parameters use their
     * defaults.
     */
    public final int defaultMask;    // Маска, указывающая, какие аргументы принимают значение по умолчанию

    public ShiftedFlagsComposable(Translator item, String label, ViewState data,
                                  boolean enabled, uf.a_2 onClick, int changed, int defaultMask) {
        this.item = item;
        this.label = label;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        int i = ((Integer) flags).intValue();

        // Флаги изменений для рекомпозиции
        int changed = Tg.B_2.t(changedFlags | 1);
        // Получение аргументов

        Translator title = item;
        String actionText = label;
        ViewState type = data;
        boolean onState = enabled;
        uf.a_2 action = onClick;

        // Рендер MobileConnectionInfo
        MobileConnectionComponentKt.MobileConnectionInfo(
            title, actionText, type, onState, action, composer, changed, defaultMask
        );
        return kotlin.Unit.INSTANCE;
    }
}
