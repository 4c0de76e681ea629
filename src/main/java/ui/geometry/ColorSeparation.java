/*
 * Decides whether a list of points passes an x-versus-y separation test. For two or more points,
 * it builds a PackedOffset of absolute x and y differences for each consecutive pair. It folds
 * those offsets into one with PackedOffset.combine and returns true only if the folded y is
 * smaller than the folded x. Lists with fewer than two points return true without any test.
 */
package ui.geometry;

import app.collections2.ArrayUtils;
import app.collections3.CollectionUtils2;
import app.collections3.EmptyList;

import errors.Failures;

import geometry.PackedOffset;

import java.util.ArrayList;
import java.util.List;

import semantics.FirstNameLambda;

public final class ColorSeparation {

    /**
     * Elements must be FirstNameLambda instances, since each is cast to read getPosition; any
     * other type throws ClassCastException.
     */
    public static final boolean isSeparated(ArrayList positions) {
        if (positions.size() >= 2) {
            List deltas;
            if (positions.size() <= 1) {
                deltas = EmptyList.INSTANCE;
            } else {
                ArrayList result = new ArrayList();
                Object prev = positions.get(0);
                int count = ArrayUtils.count(positions);
                int n = 0;
                while (n < count) {
                    n++;
                    Object element = positions.get(n);
                    FirstNameLambda it2 = (FirstNameLambda) element;
                    FirstNameLambda it = (FirstNameLambda) prev;
                    // For points (1, 5) followed by (4, 3), this gives dx = 3 and dy = 2.
                    float dx = Math.abs(Float.intBitsToFloat((int) (it.getPosition().getPackedValue() >> 32))
                            - Float.intBitsToFloat((int) (it2.getPosition().getPackedValue() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (it.getPosition().getPackedValue() & 4294967295L))
                            - Float.intBitsToFloat((int) (it2.getPosition().getPackedValue() & 4294967295L)));
                    // x distance in the high 32 bits, y distance in the low 32 bits
                    long packDelta = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 4294967295L;
                    result.add(new PackedOffset(packDelta));
                    // Advancing prev makes each delta compare neighbouring points rather than
                    // every point against the first.
                    prev = element;
                }
                deltas = result;
            }
            long minSeparationDeltas;
            if (deltas.size() == 1) {
                minSeparationDeltas = ((PackedOffset) CollectionUtils2.first(deltas)).packedValue;
            } else {
                // An empty delta list reaches Failures.fail before the fold starts.
                if (deltas.isEmpty()) {
                    Failures.fail("Empty collection can't be reduced.");
                }
                int reductionIndex = 0;
                Object reduction = CollectionUtils2.first(deltas);
                int i2 = ArrayUtils.count(deltas);
                if (1 <= i2) {
                    while (true) {
                        int reductionIndex2 = reductionIndex + 1;
                        long d1 = ((PackedOffset) deltas.get(reductionIndex2)).packedValue;
                        // Left fold: each step combines the running PackedOffset with the next
                        // delta, so the result rests on combine's behaviour over all deltas.
                        reduction = new PackedOffset(PackedOffset.combine(((PackedOffset) reduction).packedValue, d1));
                        if (reductionIndex2 == i2) {
                            break;
                        }
                        reductionIndex = reductionIndex2;
                    }
                }
                minSeparationDeltas = ((PackedOffset) reduction).packedValue;
            }
            float x = Float.intBitsToFloat((int) (minSeparationDeltas >> 32));
            float y = Float.intBitsToFloat((int) (minSeparationDeltas & 4294967295L));
            // With a single delta of (3, 2), y < x holds and true is returned. Equal values or a
            // NaN component make the comparison false, so false is returned.
            if (!(y < x)) {
                return false;
            }
        }
        return true;
    }
}
