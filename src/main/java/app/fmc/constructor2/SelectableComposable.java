/*
 * Replays stored arguments into the rentedDevice composable when the composer invokes it. The
 * stored changed mask gets its lowest bit set before conversion. The default mask is passed
 * through unchanged.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;

// Класс для создания выбираемых блоков контента
public final class SelectableComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String text;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * The caller's changed mask. invoke sets its lowest bit before conversion, so a stored 6
     * becomes 7.
     */
    public final int changedFlags;
    /**
     * Passed to rentedDevice unchanged, right after the converted mask.
     */
    public final int defaultFlags;

    // Конструктор для контента с выбором
    public SelectableComposable(int changedFlags, int defaultFlags, androidx.compose.ui.Modifier modifier, String title, String subtitle, String text, kotlin.jvm.functions.Function0 onClick, boolean selected) {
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
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        String text = this.text;
        kotlin.jvm.functions.Function0 onClick = this.onClick;

        // Вызываем компонент rentedDevice
        CommonComponentsKt.rentedDevice(flags, defaultFlags, composer, modifier, title, subtitle, text, onClick, selected);
        // rentedDevice takes its arguments in a different order from this constructor: both masks
        // first, then the composer, then the modifier and texts, with the selected flag last.
        return kotlin.Unit.INSTANCE;
    }
}
