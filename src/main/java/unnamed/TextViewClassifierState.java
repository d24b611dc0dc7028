/*
 * Mutable pairing of a TextView with a TextClassifier.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextViewClassifierState {
    public TextView textView;
    public TextClassifier classifier;
}
