package app.di.weldetec;

import app.di.modules.DiModuleLambda;
import injection.KoinModule;

/**
 * The module is built once, when the class loads, by DiModuleLambda(8).
 */
public final class ThemeHolder {
    public static final KoinModule defaultTheme;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(8);
        KoinModule module = new KoinModule(0);
        diModuleLambda.invoke(module);
        defaultTheme = module;
    }
}
