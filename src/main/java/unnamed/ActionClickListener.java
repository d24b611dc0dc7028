/*
 * Click listener that sends each click to one of four handlers, chosen by the kind fixed at
 * construction. Each handler casts target and extra to its own types, so they must match the kind.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

public final class ActionClickListener implements View.OnClickListener {
   public final Object target;

		public final int kind;
		public final Object extra;

		public ActionClickListener(Object target, int kind, Object extra) {
			this.kind = kind;
			this.target = target;
			this.extra = extra;
		}

		@Override
  public final void onClick(View view) {
			// Any kind other than 0, 1 or 2, negatives included, takes the last branch.
			switch(this.kind) {
				case 0:
					DivActionBinder.a((Expression)this.target, (BindingContext)this.extra, view);
					break;
				case 1:
					yads.k0.a((yads.k0)this.target, (yads.ha0)this.extra, view);
					break;
				case 2:
					yads.ka.a((yads.ka)this.target, (yads.ea0)this.extra, view);
					break;
				default:
					yads.s72.a((yads.s72)this.target, (CheckBox)this.extra, view);
			}
		}

	}
