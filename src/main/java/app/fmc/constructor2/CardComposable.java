package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.settings.ButtonSettings;

// Блок для отображения содержимого карточки по модели настроек

public final class CardComposable implements uf.p_2 {
    public final ButtonSettings model;

    /**
     * The int argument is not stored.
     */
    public CardComposable(ButtonSettings model, int flags) {
        this.model = model; // Сохраняем модель настроек
    }

    @Override
    public Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        int i = ((Integer) flags).intValue();

        // Рассчитываем флаги изменений
        int changed = Tg.B_2.t(1);

        // Вызов отображения содержимого карточки
        CommonComponentsKt.cardContent(model, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
