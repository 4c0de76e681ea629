/*
 * Keeps a sliding window of weighted float samples, holds their total weight at or below 2000 once
 * add returns, and reports a weighted median. The single samples list is re-sorted only when
 * needed. add sorts it with sequenceOrder and then evicts or trims from index 0. median sorts it
 * with valueOrder. sortedMode records which order is current, so repeated calls of the same kind
 * skip sorting. Up to five evicted Sample objects wait in pool for reuse by later adds.
 */
package media;

import app.services5.AppServices;

import java.util.ArrayList;
import java.util.Collections;

public final class PercentileWindow {
    public static final HelperService sequenceOrder = new HelperService();
    public static final ValueComparator valueOrder = new ValueComparator();
    public int nextSequence;
    public int totalWeight;
    public int pooledCount;
    public final Sample[] pool = new Sample[5];
    public final ArrayList<Sample> samples = new ArrayList<>();
    /**
     * -1 means not yet sorted, 1 means sorted with sequenceOrder, and 0 means sorted with
     * valueOrder.
     */
    public int sortedMode = -1;

    public static final class Sample {
        public int sequence;
        public int weight;
        public float value;
    }

    public final void add(float value, int weight) {
        int excess;
        if (sortedMode != 1) {
            Collections.sort(samples, sequenceOrder);
            sortedMode = 1;
        }
        Sample sample;
        if (pooledCount > 0) {
            pooledCount--;
            sample = pool[pooledCount];
        } else {
            sample = new Sample();
        }
        sample.sequence = nextSequence;
        nextSequence++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;
        // drop or trim the oldest samples until the total weight fits into 2000
        while (true) {
            // Example: a total of 1990 plus a new weight of 30 gives 2020, an excess of 20. An
            // oldest sample of weight 15 is removed, leaving 2005 and an excess of 5. The next
            // sample, of weight 40, is then cut to 35, leaving exactly 2000.
            excess = totalWeight - 2000;
            if (excess > 0) {
                Sample sample2 = samples.get(0);
                if (sample2.weight <= excess) {
                    totalWeight -= sample2.weight;
                    samples.remove(0);
                    // Once the pool holds five samples, further evicted ones are simply dropped.
                    if (pooledCount < 5) {
                        pool[pooledCount++] = sample2;
                    }
                } else {
                    sample2.weight -= excess;
                    totalWeight -= excess;
                }
            } else {
                return;
            }
        }
    }

    public final float median() {
        if (sortedMode != 0) {
            Collections.sort(samples, valueOrder);
            sortedMode = 0;
        }
        // Example: value-sorted weights 3, 1, 1 give a total of 5 and a half of 2.5. The first
        // sample alone reaches 3, so its value is returned.
        float halfWeight = 0.5f * totalWeight;
        int cumulativeWeight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample sample = samples.get(i);
            cumulativeWeight += sample.weight;
            if (cumulativeWeight >= halfWeight) {
                return sample.value;
            }
        }
        return samples.isEmpty() ? Float.NaN : ((Sample) AppServices.getFromEnd(samples, 1)).value;
    }
}
