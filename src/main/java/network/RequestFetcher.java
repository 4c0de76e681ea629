package network;

import app.player.notification.CommandAction;
import mf.c_2;

/**
 * Each fetch takes a string key; three of them take a continuation of type c_2, while
 * fetchByRequest takes a CommandAction instead.
 */
public interface RequestFetcher {
   public Object fetchAccount(String key, c_2 continuation);

   public Object fetchByRequest(String key, CommandAction action);

   public Object fetchInfo(String key, c_2 continuation);

   public Object fetchOrders(String key, c_2 continuation);
}
