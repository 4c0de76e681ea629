/*
 * Creates DefaultTabLocal once during class initialization, using DefaultValueProvider id 0, which
 * yields DefaultTabValue.Holder.INSTANCE, as its default supplier.
 */
package app.di.modules;

import androidx.compose.runtime.m1_2;
import core.LazyFactory;

public final class TabLocalsHolder {

    public static final m1_2 DefaultTabLocal;

    static {
        LazyFactory.create(new DefaultSupplier(0));
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(0);
        DefaultTabLocal = new m1_2<>(defaultValueProvider);
    }
}
