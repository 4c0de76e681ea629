package app.fmc.constructor2;

import androidx.compose.runtime.Composer;

// Класс для создания выбираемых блоков контента
public final class SelectableComposable implements uf.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String title;
    public final String subtitle;
    public final String text;
    public final boolean selected;
    public final uf.a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    // Конструктор для контента с выбором
    public SelectableComposable(int changedFlags, int defaultFlags, androidx.compose.ui.e_2 modifier, String title, String subtitle, String text, uf.a_2 onClick, boolean selected) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o, Object p) {
        Composer composer = (Composer) o;
        int i = ((Integer) p).intValue();

        // Формируем состояние изменений контента (для оптимизации рендера)
        int flags = Tg.B_2.t(changedFlags | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        String text = this.text;
        uf.a_2 onClick = this.onClick;

        // Вызываем компонент rentedDevice
        CommonComponentsKt.rentedDevice(flags, defaultFlags, composer, modifier, title, subtitle, text, onClick, selected);
        return kotlin.Unit.INSTANCE;
    }
}
