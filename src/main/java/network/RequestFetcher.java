package network;

import app.player.notification.CommandAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each fetch takes a string key; three of them take a continuation of type ContinuationImpl, while
 * fetchByRequest takes a CommandAction instead.
 */
public interface RequestFetcher {
   public Object fetchAccount(String key, ContinuationImpl continuation);

   public Object fetchByRequest(String key, CommandAction action);

   public Object fetchInfo(String key, ContinuationImpl continuation);

   public Object fetchOrders(String key, ContinuationImpl continuation);
}
