/*
 * Transition that animates a TextView's horizontal scale. The start and end captures store
 * getScaleX under one key, and createAnimator returns a float animator between the two values,
 * updated through an AnimationUpdater that holds the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends TransitionBase {

   @Override
   public final void captureEndValues(TransitionValuesData transitionValues) {
      View view = transitionValues.view;
      // Views that are not TextViews record nothing here.
      if (view instanceof TextView) {
         TextView textView = (TextView)view;
         transitionValues.values.put("android:textscale:scale", textView.getScaleX());
      }
   }

   @Override
   public final void captureStartValues(TransitionValuesData transitionValues) {
      View view = transitionValues.view;
      if (view instanceof TextView) {
         TextView textView = (TextView)view;
         transitionValues.values.put("android:textscale:scale", textView.getScaleX());
      }
   }

   @Override
   public final Animator createAnimator(ViewGroup sceneRoot, TransitionValuesData startValues, TransitionValuesData endValues) {
      // Both captures must exist and both views must be TextViews, or no animator is made.
      if (startValues != null && endValues != null && startValues.view instanceof TextView) {
         View endView = endValues.view;
         if (endView instanceof TextView) {
            TextView textView = (TextView)endView;
            HashMap startMap = startValues.values;
            HashMap endMap = endValues.values;
            float startScale;
            // A missing entry counts as scale 1.
            if (startMap.get("android:textscale:scale") != null) {
               startScale = ((Float)startMap.get("android:textscale:scale")).floatValue();
            } else {
               startScale = 1.0F;
            }

            float endScale;
            if (endMap.get("android:textscale:scale") != null) {
               endScale = ((Float)endMap.get("android:textscale:scale")).floatValue();
            } else {
               endScale = 1.0F;
            }

            // Equal scales need no animation, so null is returned. For example, 1.0 to 1.5 yields
            // an animator running from 1.0 to 1.5, while 1.2 to 1.2 yields null.
            if (startScale != endScale) {
               ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
               animator.addUpdateListener(new AnimationUpdater(4, textView));
               return animator;
            }
         }
      }

      return null;
   }
}
