/*
 * Declares showing a rating dialog through a FragmentManager and fetching rating data by key with
 * a Continuation.
 */
package rating;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;

import zalnono.SimAction;

import my.beeline.hub.feature.rating.api.models.RatingData;

public interface RatingDataHandler {
    void showRatingDialog(SimAction simAction, RatingData ratingData, boolean forceShow, FragmentManager fragmentManager);

    Object fetchRating(String key, Continuation continuation);
}
