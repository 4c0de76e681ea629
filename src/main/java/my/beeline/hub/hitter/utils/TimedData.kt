/*
 * Pairs a value with the timestamp that TTLCache ages it by.
 */
package my.beeline.hub.hitter.utils

data class TimedData<V>(val dt: Long, val value: V)
