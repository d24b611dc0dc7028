/*
 * Holds one ValueSource in a final field; defines no behaviour.
 */
package unnamed;

public final class WrappedValue extends BaseValue {

    public final ValueSource value;

    public WrappedValue(ValueSource value) {
        this.value = value;
    }
}
