/*
 * Plain holder pairing a mutable list of services with a category string.
 */
package app.ui.actions

class ServiceCategory(val services: ArrayList<Any?>, val category: String)
