/*
 * Implements ChatFeatureFactory while declaring no members of its own.
 */
package chat.di;

import geolocation.ChatFeatureFactory;

public final class DefaultChatScreenFactory implements ChatFeatureFactory {
}
