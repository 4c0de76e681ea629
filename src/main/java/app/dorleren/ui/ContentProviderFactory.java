/*
 * Returns a new DorleRenScreenFactory on each getModel call, so no two callers share one.
 */
package app.dorleren.ui;

import consumption.ModelProvider;

public final class ContentProviderFactory implements ModelProvider {
    @Override
    public final DorleRenScreenFactory getModel() {
        return new DorleRenScreenFactory();
    }
}
