/*
 * Keeps the generic type of an order-content list for Gson to decode it at runtime.
 */
package my.beeline.selfservice.domain

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.OrderContent

class OrderContentTypeToken : TypeToken<List<OrderContent>>()
