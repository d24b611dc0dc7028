/*
 * Wraps a single state source, fixed at construction, as a ParentBase.
 */
package unnamed;

public final class StateHolder extends ParentBase {
    public final StateSource state;

    public StateHolder(StateSource state) {
        this.state = state;
    }
}
