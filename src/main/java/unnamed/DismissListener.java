/*
 * Forwards a dialog dismissal to a static handler chosen by kind: kind 0 calls yads.pi0.a with the
 * target, and any other kind calls yads.ug0.a.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: yads.pi0.a((yads.pi0)target, dialog); return;
            default: yads.ug0.a((yads.ug0)target, dialog); return;
        }
    }
}
