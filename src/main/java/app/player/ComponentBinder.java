/*
 * ComponentFeature implementation whose sole field is the QueueHolder given to its constructor.
 */
package app.player;

import android.content.Context;

import app.domain.api.QueueHolder;

import controls.ComponentFeature;

public final class ComponentBinder implements ComponentFeature {
    public final QueueHolder holder;

    public ComponentBinder(QueueHolder holder, Context context) {
        this.holder = holder;
    }
}
