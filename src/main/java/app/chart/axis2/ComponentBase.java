/*
 * Spacing, vertical offset and label count fields that chart axes inherit.
 */
package app.chart.axis2;

public abstract class ComponentBase {
    public float spaceTop;
    public float spaceBottom;
    public float yOffset;
    public int labelCount;
}
