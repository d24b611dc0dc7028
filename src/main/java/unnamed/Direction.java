/*
 * Two-valued enum whose constants each carry a fixed lowercase label string.
 */
package unnamed;

public enum Direction {
    NORMAL("normal"),
    REVERSED("reversed");
    
    public final String label;

    Direction(String label) {
        this.label = label;
    }
}
