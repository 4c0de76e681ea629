package app.simply.card;

import simply.card.GetCvvCoroutine;
import simply.card.GetPanCoroutine;
import simply.card.LoadCardCoroutine;

/**
 * Card data calls. Each returns an untyped Object and completes through the coroutine passed in.
 */
public interface CardRepository {

    Object fetchCatalog(final String uuid, final GetCvvCoroutine c);

    Object fetchItem(final LoadCardCoroutine c);

    Object sendRequest(final String uuid, final GetPanCoroutine c);
}
