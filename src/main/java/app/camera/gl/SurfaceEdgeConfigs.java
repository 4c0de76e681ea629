/*
 * Value object that pairs a SurfaceEdge with its list of OutConfig entries for DelayedTimer.Input;
 * equals, hashCode and toString are built from those two fields.
 */
package app.camera.gl;

import app.formatting.StringFormatter;
import app.services5.OutConfig;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceEdgeConfigs extends DelayedTimer.Input {
    public final SurfaceEdge surfaceEdge;
    public final ArrayList outConfigs;

    public SurfaceEdgeConfigs(SurfaceEdge surfaceEdge, ArrayList outConfigs) {
        // Only surfaceEdge is null-checked. A null outConfigs is accepted here but makes equals
        // and hashCode throw NullPointerException.
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        this.outConfigs = outConfigs;
    }

    @Override
    public final List<OutConfig> getOutConfigs() {
        // Returns the stored list itself, so changes made through it show up in this object's
        // equals and hashCode.
        return this.outConfigs;
    }

    @Override
    public final SurfaceEdge getSurfaceEdge() {
        return this.surfaceEdge;
    }

    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof DelayedTimer.Input) {
                DelayedTimer.Input input = (DelayedTimer.Input) other;
                SurfaceEdge otherEdge = input.getSurfaceEdge();
                // Compares through the Input getters, so any Input with an equal edge and an equal
                // list matches; ArrayList equality checks the elements in order.
                if (this.surfaceEdge.equals(otherEdge) && this.outConfigs.equals(input.getOutConfigs())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (this.surfaceEdge.hashCode() ^ 1000003) * 1000003 ^ this.outConfigs.hashCode();
    }

    public final String toString() {
        return StringFormatter.concat(new StringBuilder("In{surfaceEdge=").append(this.surfaceEdge).append(", outConfigs="), this.outConfigs, "}");
    }
}
