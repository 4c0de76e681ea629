/*
 * Gson type token that captures List<OrderContent>, whose element type erasure would otherwise
 * drop.
 */
package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.OrderContent

 class OrderContentListType : TypeToken<List<OrderContent>>()
