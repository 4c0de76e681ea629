/*
 * Supplies a new default-constructed RetentionConfig each time create is called, meeting the
 * Factory contract.
 */
package app.factory;

import factories.Factory;
import retention.RetentionConfig;

public final class DefaultFactory implements Factory {
    @Override
    public final RetentionConfig create() {
        RetentionConfig retentionConfig = new RetentionConfig();
        return retentionConfig;
    }
}
