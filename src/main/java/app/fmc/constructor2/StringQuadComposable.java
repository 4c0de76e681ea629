package app.fmc.constructor2;

import androidx.compose.runtime.Composer;

// Отрисовка шага HomeTvStepDone: четыре строки, модификатор и действие
public final class StringQuadComposable implements uf.p_2 {
    public final String title;
    public final String subtitle;
    public final String text;
    public final String label;
    public final uf.a_2 onClick;
    public final androidx.compose.ui.e_2.a_2 modifier;

    /**
     * The leading int is not stored; only the modifier, four strings and the click action are
     * kept.
     */
    public StringQuadComposable(int ignore, androidx.compose.ui.e_2.a_2 modifier, String title, String subtitle,
                                String text, String label, uf.a_2 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        int i = ((Integer) flags).intValue();

        // Флаги изменений для рекомпозиции
        int changed = Tg.B_2.t(1);
        uf.a_2 action = onClick;

        // Отрисовываем шаг
        HomeTvComponentKt.HomeTvStepDone(changed, composer, modifier, title, subtitle, text, label, action);
        return kotlin.Unit.INSTANCE;
    }
}
