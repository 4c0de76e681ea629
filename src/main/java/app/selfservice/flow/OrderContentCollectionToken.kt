package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.OrderContent

/**
 * Same type as OrderContentListToken.
 */
class OrderContentCollectionToken : TypeToken<List<OrderContent>>()
