/*
 * Builds a Koin module once at class load by letting a DiModuleLambda fill an empty module, then
 * publishes it as defaultTheme.
 */
package app.di.weldetec;

import app.di.modules.DiModuleLambda;
import org.koin.core.module.Module;

public final class ThemeHolder {
    public static final Module defaultTheme;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(8);
        Module module = new Module(false);
        diModuleLambda.invoke(module);
        defaultTheme = module;
    }
}
