/*
 * Pairs SharedPreferences with a key set; prefs must be non-null, while keys is stored as given,
 * even when null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;
import java.util.Set;

public final class PreferenceSnapshot {
    public final SharedPreferences prefs;
    public final Set keys;
    public PreferenceSnapshot(SharedPreferences prefs, Set keys) {
        Objects.requireNonNull(prefs);
        this.prefs = prefs;
        this.keys = keys;
    }
}
