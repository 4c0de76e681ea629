package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.OrderContent

/**
 * Anonymous-style subclass so Gson sees List<OrderContent> rather than a raw List.
 */
class OrderContentListToken : TypeToken<List<OrderContent>>()
