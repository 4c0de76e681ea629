/*
 * Abstract base with a mutable float value and an untyped tag, starting at zero and null.
 */
package animation;

public abstract class AnimatedHolder {
    public float value;
    public Object tag;

    public AnimatedHolder() {
        this.value = 0.0f;
        this.tag = null;
    }

    public float getValue() {
        return this.value;
    }

    public AnimatedHolder(int marker) {
    }
}
