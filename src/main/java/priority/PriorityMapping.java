package priority;

import android.util.SparseArray;

import java.util.HashMap;

import text.MessageFormatter;

import x8.e_2;

/**
 * Maps priorities to integer values and back.
 */
public final class PriorityMapping {
    /**
     * Filled from valueByPriority in the static block, so both maps must stay inverse to each
     * other.
     */
    public static final SparseArray<e_2> priorityByValue = new SparseArray<>();
    public static final HashMap<e_2, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(e_2.DEFAULT, 0);
        valueByPriority.put(e_2.VERY_LOW, 1);
        // Values must be unique; a duplicate would leave two priorities for one key in
        // priorityByValue.
        valueByPriority.put(e_2.HIGHEST, 2);
        for(e_2 priority : valueByPriority.keySet()) {
            // SparseArray.append is intended for keys added in ascending order. HashMap key order
            // is not guaranteed, so keys may arrive unsorted and append then has to handle
            // insertion out of order.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Maps a priority to its integer value.
     * @param priority the priority
     * @return the integer value of the priority
     * @throws IllegalStateException if the priority has no mapped value
     */
    public static int toValue(e_2 priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Maps an integer value back to its priority.
     * @param value the integer value
     * @return the priority for the value
     * @throws IllegalArgumentException if no priority has the given value
     */
    public static e_2 fromValue(int value) {
        e_2 priority = priorityByValue.get(value);
        // Any value other than 0, 1 or 2 throws here.
        if (priority == null)
            throw new IllegalArgumentException(MessageFormatter.concat(value, "Unknown Priority for value "));
        return priority;
    }
}
