/*
 * Holds ModuleHolder's Koin Module, fetched once during static class initialization.
 */
package app.di46;

import org.koin.core.module.Module;

public final class ModuleHolderKey {
    public static final Module key = app.di32.ModuleHolder.INSTANCE.getModule();
}
