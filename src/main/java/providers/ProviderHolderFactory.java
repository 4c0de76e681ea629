/*
 * Returns a fresh ProviderHolder on every getNavigator call; nothing is cached.
 */
package providers;

import app.presentation.NotificationStore;

public final class ProviderHolderFactory implements NotificationStore {
   @Override
   public final ProviderHolder getNavigator() {
      return new ProviderHolder();
   }
}
