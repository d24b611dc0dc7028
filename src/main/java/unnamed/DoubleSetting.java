/*
 * Setting backed by a volatile double, so a value assigned on one thread is seen by readers on
 * other threads. Its default is -3.0.
 */
package unnamed;

public final class DoubleSetting extends TypedSetting {
   public volatile double value;

   @Override
   public final Object defaultValue() {
		return Double.valueOf(-3.0);
	}

	@Override
	public final Object parseValue(String text) {
		// Text that is not a number throws NumberFormatException.
		return Double.parseDouble(text);
	}

	@Override
	public final Object castValue(Object raw) {
		return (Double)raw;
	}

	@Override
	public final Object currentValue() {
		return value;
	}

	@Override
	public final void assignValue(Object newValue) {
		value = ((Double)newValue).doubleValue();
	}

	public DoubleSetting(String name, SettingStore store) {
		super(name, store);
	}
}
