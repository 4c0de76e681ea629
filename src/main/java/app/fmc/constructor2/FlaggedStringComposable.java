package app.fmc.constructor2;

import androidx.compose.runtime.Composer;

// Класс для отрисовки карточки подписки (TvSubscription)
// Объединяет три строки, два флага и обработчик изменения
public final class FlaggedStringComposable implements uf.p_2 {
    public final String title; // Заголовок блока
    public final String subtitle; // Подзаголовок
    public final String text; // Основной текст
    public final boolean enabled;
    public final boolean checked;
    public final uf.l_2 onChange; // Коллбэк на изменение состояния

    /**
     * The trailing int is not stored; the two booleans keep their constructor order, enabled
     * before checked.
     */
    public FlaggedStringComposable(String title, String subtitle, String text, boolean enabled,
                                   boolean checked, uf.l_2 onChange, int ignore) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        int i = ((Integer) flags).intValue();

        // Флаги изменений для рекомпозиции
        int changed = Tg.B_2.t(1);
        // The locals are reordered because TvSubscription takes title, subtitle, text, not the
        // field declaration order.
        String t = title, x = text, w = subtitle;
        boolean c = checked;
        uf.l_2 cb = onChange; // Callback on change

        // Отрисовка TvSubscription
        HomeTvComponentKt.TvSubscription(t, w, x, enabled, c, cb, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
