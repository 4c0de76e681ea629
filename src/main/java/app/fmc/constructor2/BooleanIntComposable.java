package app.fmc.constructor2;

// Обёртка над (Boolean) -> Unit: передаёт во внешнее действие полученное значение и заранее заданное целое число
public final class BooleanIntComposable implements uf.l_2 {
    public final uf.p_2 action;
    public final int flag;

    public BooleanIntComposable(uf.p_2 action, int flag) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object o) {
        // The cast unboxes the argument, so a null or non-Boolean argument fails here before the
        // action runs.
        boolean v = (Boolean) o;
        Integer f = flag;
        // Вызываем внешнее действие с текущими аргументами
        action.invoke(v, f);
        // Returns the shared unit instance so callers see a completed Unit call.
        return kotlin.Unit.INSTANCE;
    }
}
