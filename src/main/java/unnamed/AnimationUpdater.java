/*
 * Drives one of five UI animations from a ValueAnimator update callback, with the kind fixed at
 * construction choosing how target is cast and what changes each frame. Kind 0 morphs a bottom
 * sheet's shape drawable and kind 1 fades a scrollbar's thumb and track. Kind 2 scrolls a tab
 * strip horizontally, kind 3 sets a text input layout's label expansion fraction, and any other
 * kind scales a text view. The animator's value type must match the kind: Float for every kind
 * except 2, which expects Integer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Cast according to kind in onAnimationUpdate, so a target that does not match the kind throws
     * ClassCastException on the first frame.
     */
    public final Object target;
    public final int kind;

    public AnimationUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                float progress = (Float) animation.getAnimatedValue();
                BottomSheetBehavior behavior = (BottomSheetBehavior)target;
                SheetShapeDrawable drawable = behavior.materialShapeDrawable;
                if (drawable != null) {
                    SheetDrawableState shapeAppearanceModel = drawable.state;
                    // An unchanged value skips marking both paths dirty and invalidating, so
                    // frames that bring no change do not trigger a redraw.
                    if (shapeAppearanceModel.interpolation != progress) {
                        shapeAppearanceModel.interpolation = progress;
                        drawable.pathDirty = true;
                        drawable.strokePathDirty = true;
                        drawable.invalidateSelf();
                    }
                }
                return;
            case 1:
                float value = (Float) animation.getAnimatedValue();
                // Maps the fraction 0..1 to alpha 0..255 by truncation; for example, 0.5 gives
                // 127.5, which becomes 127.
                int alpha =(int)(value * 255.0F);
                ScrollbarController scroller = (ScrollbarController)target;
                scroller.thumbDrawable.setAlpha(alpha);
                scroller.trackDrawable.setAlpha(alpha);
                ((ScrollbarController)target).recyclerView.invalidate();
                return;
            case 2:
                TabLayout tabLayout = (TabLayout)target;
                Object scrollToObj = animation.getAnimatedValue();
                int scrollToX = (Integer)scrollToObj;
                int scrollToY = 0;
                tabLayout.scrollTo(scrollToX, scrollToY);
                return;
            case 3:
                float animatedValue = (Float) animation.getAnimatedValue();
                TextInputLayout layout = (TextInputLayout) target;
                layout.collapsingTextHelper.setExpansionFraction(animatedValue);
                return;
            default:
                float scaleValue = (Float) animation.getAnimatedValue();
                View view = (TextView)target;
                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);
        }

    }
}
