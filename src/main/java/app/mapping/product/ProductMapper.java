/*
 * Converts a possibly null search response into a SearchedTracks value. Each track goes through
 * SpacerComponent.map, and any missing count, page or flag becomes zero or false, so callers
 * always get a non-null result with a non-null track list.
 */
package app.mapping.product;

import app.util.ActivityHelper;

import app.collections3.CollectionUtils;
import kotlin.collections.EmptyList;
import app.model.SearchedTracksResponse;
import app.model.TrackResponse;
import app.model2.SearchedTracks;

import spacer.SpacerComponent;
import java.util.ArrayList;
import java.util.List;

public final class ProductMapper {
    public static final ProductMapper INSTANCE = new ProductMapper();

    /**
     * Static, so callers do not need INSTANCE. A null response yields an empty track list with
     * every number zero and every flag false.
     */
    public static SearchedTracks toDomain(SearchedTracksResponse response) {
        List collection;
        List tracksList = null;
        if (response != null) {
            Iterable contentList = response.getContent();
            if (contentList != null) {
                // Presizes the list through CollectionUtils.collectionSizeOrDefault with 10 as the
                // fallback argument; mapped items keep the source order.
                collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(contentList, 10));
                // Each element is cast to TrackResponse, so any other element type throws
                // ClassCastException here.
                for (TrackResponse item : (Iterable<TrackResponse>) contentList) {
                    collection.add(SpacerComponent.map(item));
                }
            } else {
                collection = null;
            }
            tracksList = collection;
        }
        // This is null both when the response is null and when its content is null, and both cases
        // get EmptyList.INSTANCE.
        if (tracksList == null) {
            tracksList = EmptyList.INSTANCE;
        }
        int count = ActivityHelper.valueOrZero(response != null ? response.getCount() : null);
        int elements = ActivityHelper.valueOrZero(response != null ? response.getElements() : null);
        boolean first = ActivityHelper.valueOrFalse(response != null ? response.getFirst() : null);
        boolean last = ActivityHelper.valueOrFalse(response != null ? response.getLast() : null);
        int page = ActivityHelper.valueOrZero(response != null ? response.getPage() : null);
        int pages = ActivityHelper.valueOrZero(response != null ? response.getPages() : null);
        int size = ActivityHelper.valueOrZero(response != null ? response.getSize() : null);
        return new SearchedTracks(tracksList, count, elements, first, last, page, pages, size);
    }
}
