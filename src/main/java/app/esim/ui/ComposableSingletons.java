package app.esim.ui;

/**
 * Composable singleton wrappers for the toolbar component.
 */
public final class ComposableSingletons {

    /**
     * Wraps BackIconContent under key 2039104586, the same key its trace call uses.
     */
    public static final L0.b_2 backIcon;

    static {
        BackIconContent backIconContent = BackIconContent.INSTANCE;
        backIcon = new L0.b_2(2039104586, backIconContent, false);
    }

}
