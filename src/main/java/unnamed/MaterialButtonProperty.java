/*
 * Float property accessor that reads and writes an animatable value of a MaterialButton through
 * its static b and c helpers, casting the target on each call.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonProperty extends FloatAccessor {
    @Override // unnamed.FloatAccessor
    public final float getValue(AnimatedTarget target) {
        return MaterialButton.b((MaterialButton) target);
    }

    @Override // unnamed.FloatAccessor
    public final void setValue(AnimatedTarget target, float f) {
        MaterialButton.c((MaterialButton) target, f);
    }
}
