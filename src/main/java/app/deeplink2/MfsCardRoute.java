/*
 * Answers the mfs-card link, registered for authenticated sessions, with whatever getApiKey on the
 * ApiKeyProvider field returns. It does so for every account, without reading the URL.
 */
package app.deeplink2;

import apikey.ApiKeyProvider;
import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

public final class MfsCardRoute extends DeeplinkHandler {
    public final ApiKeyProvider mfsCardRepository;

    public MfsCardRoute(ApiKeyProvider apiKeyProvider) {
        super("https://links.example/mfs-card", AuthType.AUTH);
        this.mfsCardRepository = apiKeyProvider;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return this.mfsCardRepository.getApiKey();
    }
}
