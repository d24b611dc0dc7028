/*
 * Mutable holder for a value with its index, visibility and x/y offsets.
 */
package unnamed;

public final class Placement {
    public Object value;
    public int index;
    public boolean visible;
    public float offsetX;
    public float offsetY;
}
