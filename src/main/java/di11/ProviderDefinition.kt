/*
 * Koin definition that creates SubscriberRepository with no constructor dependencies.
 */
package di11

import org.koin.core.definition.Definition
import subscriber.source.SubscriberRepository

val providerDefinition: Definition<SubscriberRepository> = { SubscriberRepository() }
