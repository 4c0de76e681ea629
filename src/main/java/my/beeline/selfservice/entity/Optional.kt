/*
 * Boxes a nullable value, so an absent value still travels as a non-null object.
 */
package my.beeline.selfservice.entity

data class Optional<M>(val value: M?)
