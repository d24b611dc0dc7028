/*
 * Holds a barrier helper view's requested side type and forwards margin and gone-widget settings
 * to its BarrierWidget params. resolveRtl turns the direction-relative types 5 and 6 into 0 or 1
 * according to layout direction and pushes the result to a barrier widget.
 */
package unnamed;

import android.content.Context;

public final class BarrierView extends HelperView {
    public int type;

    public int resolvedType;

    /**
     * Each margin and gone-widget accessor dereferences this, so it must be set before they are
     * called.
     */
    public BarrierWidget params;

    public boolean getAllowsGoneWidget() {
        return params.allowsGoneWidget;
    }

    public int getMargin() {
        return params.margin;
    }

    public int getType() {
        return type;
    }

    @Override
    public final void resolveRtl(LayoutWidget dLegacy, boolean isRtl) {
        // Types other than 5 and 6 pass through unchanged; in RTL, 5 becomes 1 and 6 becomes 0,
        // and the reverse applies otherwise.
        resolvedType = type;
        if (isRtl) {
          if (type == 5) {
            resolvedType = 1;
          } else if (type == 6) {
            resolvedType = 0;
          }
        } else {
          if (type == 5) {
            resolvedType = 0;
          } else if (type == 6) {
            resolvedType = 1;
          }
        }
        if (dLegacy instanceof BarrierWidget) {
          ((BarrierWidget) dLegacy).barrierType = resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        params.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels, rounding to nearest; for example, 8 at density 2.75 gives 22 plus
        // 0.5, which truncates to 22.
        margin = (int) (margin * getResources().getDisplayMetrics().density + 0.5f);
        params.margin = margin;
    }

    public void setMargin(int margin) {
        params.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }
    public BarrierView(Context context) {
        super(context);
    }
}
