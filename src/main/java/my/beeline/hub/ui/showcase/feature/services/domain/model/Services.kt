/*
 * Wraps a list of Service entries as one showcase state value.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

class Services(val list: List<Service>)
