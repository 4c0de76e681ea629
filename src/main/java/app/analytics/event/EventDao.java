/*
 * Declares reading all stored analytics events and inserting one event or a whole list of them.
 */
package app.analytics.event;

import java.util.List;

import my.beeline.hub.analytics.beeline.models.EventEntity;

public interface EventDao {
    List<EventEntity> getAllEvents();

    void insertEvent(EventEntity eventEntity);

    void insertEvents(List<EventEntity> list);
}
