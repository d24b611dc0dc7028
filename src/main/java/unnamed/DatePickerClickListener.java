/*
 * Click listener bound to one picker whose behaviour is chosen by kind. Kind 0 calls f(false,
 * false) only when r is empty, kind 1 first passes the view to every listener in s and then calls
 * f(false, false), and any other kind toggles P and flips E.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
      public final com.google.android.material.datepicker.m picker;

		public final int kind;

		public DatePickerClickListener(com.google.android.material.datepicker.m picker, int kind) {
			this.kind = kind;
			this.picker = picker;
		}

  @Override
  public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            Iterator iterator = this.picker.r.iterator();
            if (!iterator.hasNext()) {
               this.picker.f(false, false);
            } else {
               if (iterator.next() == null) {
                  this.picker.j().getClass();
                  throw null;
               }
               CoroutineErrors.fail();
            }
            break;
         case 1:
            iterator = this.picker.s.iterator();
            while(iterator.hasNext()) {
               ((View.OnClickListener)iterator.next()).onClick(view);
            }

            this.picker.f(false, false);
            break;
         default:
            this.picker.R.setEnabled(this.picker.j().T());
            this.picker.P.toggle();
            com.google.android.material.datepicker.m current = this.picker;
            int inputMode;
            // E becomes 1 unless it was exactly 1, so 1 goes to 0, and 0 or any other value goes
            // to 1. current is the same picker, so n and o receive the P that was just toggled.
            if (current.E != 1) {
               inputMode = 1;
            } else {
               inputMode = 0;
            }

				this.picker.E = inputMode;
				this.picker.n(current.P);
				this.picker.o(current.P);
				this.picker.m();
		}

	}
}
