/*
 * Script function that ignores its arguments and returns by kind: 1 and 2 return the function
 * itself, 3 returns the number 0, and 0 or any other kind returns EMPTY.
 */
package unnamed;

import java.util.List;

public final class ResultSelectorFunction extends NamedFunction {

	public final int kind;

	public ResultSelectorFunction(String name, int kind) {
		super(name);
		this.kind = kind;
	}

	@Override
  public final ScriptValue evaluate(ScriptContext context, List arguments) {
		ScriptValue result;
		switch (this.kind) {
			case 0:
				result = ScriptValue.EMPTY;
				break;
			case 1:
			case 2:
				result = this;
				break;
			case 3:
				result = new NumberValue(0.0);
				break;
			default:
				result = ScriptValue.EMPTY;
		}

		return result;
	}

}
