/*
 * Answers the showcase news link, registered for authenticated sessions, with whatever
 * getComponent on the ComponentProvider field returns, for every account and without reading the
 * URL.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

import settings.provider.ComponentProvider;

public final class ShowcaseNewsRoute extends DeeplinkHandler {
    public final ComponentProvider showcaseRepository;

    public ShowcaseNewsRoute(ComponentProvider componentProvider) {
        super("https://links.example/showcase/news", AuthType.AUTH);
        this.showcaseRepository = componentProvider;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return this.showcaseRepository.getComponent();
    }
}
