/*
 * Extends SimpleQueue with requestFusion, which takes an int and returns an int.
 */
package app.queue;

public interface FusionQueue<T> extends SimpleQueue<T> {
    int requestFusion(int i);
}
