/*
 * Tagged holder whose int type decides how the value object is read. The constructors set type 1
 * with an AtomicBoolean, type 6 with a DepthSortedSet ordered by DepthComparator, or any given
 * pair. The callback, node and toString methods each cast value to the class they need, so each
 * one works only for the matching kind of holder. toString delegates to the set only for type 6
 * and otherwise falls back to Object's form.
 */
package app.qrpay;

import app.adapters.ResultCallback;
import app.tasks.CameraLog;
import camera.CaptureSession;
import logging.Logger;
import ui.node.ComposeNodeFactories;
import ui.node.DepthComparator;
import ui.node.DepthSortedSet;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DepthSortedSetHolder implements ResultCallback {
    // Kind of the held value; 6 holds a DepthSortedSet.
    public final int type;
    public final Object value;


    @Override
    public void onFailure(Throwable throwable) {
        // Casts value to CaptureSession, then closes the session before releasing it, after the
        // failure is logged.
        CameraLog.warn("ProcessingCaptureSession", "open session failed ", throwable);
        ((CaptureSession)value).close();
        ((CaptureSession)value).release();
    }

    public DepthSortedSetHolder(boolean value_) {
        this.type = 1;
        this.value = new AtomicBoolean(value_);
    }

    public DepthSortedSetHolder() {
        this.type = 6;
        this.value = new DepthSortedSet<>(DepthComparator.INSTANCE);
    }


    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 6: {
                return ((DepthSortedSet)value).toString();
            }
        }
        return super.toString();
    }

    public DepthSortedSetHolder(int type, Object obj) {
        this.type = type;
        this.value = obj;
    }

    /**
     * An unattached node is only logged as an error and is still added to the set.
     */
    public void addNode(ComposeNodeFactories node) {
        if (!node.isAttached()) {
            Logger.error("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) this.value).add(node);
    }

    /**
     * Removal also goes ahead for an unattached node after the error is logged; the set's own
     * result is returned.
     */
    public boolean removeNode(ComposeNodeFactories node) {
        if (!node.isAttached()) {
            Logger.error("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) this.value).remove(node);
    }
}
