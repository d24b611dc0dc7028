/*
 * ResultBase subclass carrying one ResultValue, set once at construction.
 */
package unnamed;

public final class ResultHolder extends ResultBase {
    public final ResultValue value;
    public ResultHolder(ResultValue value) {
        this.value = value;
    }
}
