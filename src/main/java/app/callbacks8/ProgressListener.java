/*
 * Contract for objects that store and report an integer progress value.
 */
package app.callbacks8;

public interface ProgressListener {
    void setProgress(int progress);

    int getProgress();
}
