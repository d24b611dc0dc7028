/*
 * Holds one view's constraint values in four attribute groups plus a map of custom values, and the
 * constructor fills all of them with defaults. applyTo writes the layout group onto a
 * ConstraintLayoutParams and then validates it; the other groups and the map are not used there.
 * clone builds a new set through the constructor and copies the groups field by field, so any
 * value it doesn't copy keeps its constructor default.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSet {
   /**
    * Not set by the constructor, so it starts at 0; clone carries it over.
    */
   public int constraintId;
   /**
    * Layout values: constraint targets, margins, sizes and guideline settings. This is the only
    * group applyTo reads.
    */
   public final LayoutAttributes layout;
   /**
    * Holds TransformAttributes: rotation, scale, pivot, translation and elevation.
    */
   public final TransformAttributes motion;
   /**
    * Holds MotionAttributes: relative-animation, path and quantize settings.
    */
   public final MotionAttributes transform;
   public final PropertyAttributes propertySet;
   /**
    * Starts as a new empty HashMap. clone doesn't copy its entries, so a copy always starts with
    * its own empty map.
    */
   public HashMap customValues;

   public ConstraintSet() {
      PropertyAttributes propertyAttributes = new PropertyAttributes();
      propertyAttributes.visibility = 0;
      propertyAttributes.visibilityMode = 0;
      propertyAttributes.alpha = 1.0F;
      // NaN rather than a number, so any comparison with progress is false until a real value is
      // set.
      propertyAttributes.progress = Float.NaN;
      this.propertySet = propertyAttributes;
      MotionAttributes motionAttributes = new MotionAttributes();
      motionAttributes.animateRelativeTo = -1;
      motionAttributes.animateCircleAngleTo = 0;
      motionAttributes.pathMotionArc = -1;
      motionAttributes.motionStagger = Float.NaN;
      motionAttributes.pathRotate = Float.NaN;
      motionAttributes.quantizeMotionPhase = Float.NaN;
      motionAttributes.quantizeMotionSteps = -1;
      motionAttributes.quantizeInterpolatorString = null;
      motionAttributes.quantizeInterpolatorId = -1;
      this.transform = motionAttributes;
      // width, height, constraintTag, referenceIds and referenceIdString are not assigned here and
      // keep their Java defaults, so applyTo copies those default width and height unless a caller
      // sets them.
      LayoutAttributes layoutAttributes = new LayoutAttributes();
      layoutAttributes.isGuideline = false;
      layoutAttributes.guideBegin = -1;
      layoutAttributes.guideEnd = -1;
      layoutAttributes.guidePercent = -1.0F;
      layoutAttributes.guidelineUseRtl = true;
      layoutAttributes.leftToLeft = -1;
      layoutAttributes.leftToRight = -1;
      layoutAttributes.rightToLeft = -1;
      layoutAttributes.rightToRight = -1;
      layoutAttributes.topToTop = -1;
      layoutAttributes.topToBottom = -1;
      layoutAttributes.bottomToTop = -1;
      layoutAttributes.bottomToBottom = -1;
      layoutAttributes.baselineToBaseline = -1;
      layoutAttributes.baselineToTop = -1;
      layoutAttributes.baselineToBottom = -1;
      layoutAttributes.startToEnd = -1;
      layoutAttributes.startToStart = -1;
      layoutAttributes.endToStart = -1;
      layoutAttributes.endToEnd = -1;
      layoutAttributes.horizontalBias = 0.5F;
      layoutAttributes.verticalBias = 0.5F;
      layoutAttributes.dimensionRatio = null;
      layoutAttributes.circleConstraint = -1;
      layoutAttributes.circleRadius = 0;
      layoutAttributes.circleAngle = 0.0F;
      layoutAttributes.editorAbsoluteX = -1;
      layoutAttributes.editorAbsoluteY = -1;
      layoutAttributes.orientation = -1;
      layoutAttributes.leftMargin = 0;
      layoutAttributes.rightMargin = 0;
      layoutAttributes.topMargin = 0;
      layoutAttributes.bottomMargin = 0;
      layoutAttributes.endMargin = 0;
      layoutAttributes.startMargin = 0;
      layoutAttributes.baselineMargin = 0;
      // Gone margins start at Integer.MIN_VALUE, unlike the plain margins above, which start at 0.
      layoutAttributes.goneLeftMargin = -2147483648;
      layoutAttributes.goneTopMargin = -2147483648;
      layoutAttributes.goneRightMargin = -2147483648;
      layoutAttributes.goneBottomMargin = -2147483648;
      layoutAttributes.goneEndMargin = -2147483648;
      layoutAttributes.goneStartMargin = -2147483648;
      layoutAttributes.goneBaselineMargin = -2147483648;
      layoutAttributes.verticalWeight = -1.0F;
      layoutAttributes.horizontalWeight = -1.0F;
      layoutAttributes.horizontalChainStyle = 0;
      layoutAttributes.verticalChainStyle = 0;
      layoutAttributes.widthDefault = 0;
      layoutAttributes.heightDefault = 0;
      layoutAttributes.widthMax = 0;
      layoutAttributes.heightMax = 0;
      layoutAttributes.widthMin = 0;
      layoutAttributes.heightMin = 0;
      layoutAttributes.widthPercent = 1.0F;
      layoutAttributes.heightPercent = 1.0F;
      layoutAttributes.barrierDirection = -1;
      layoutAttributes.barrierMargin = 0;
      layoutAttributes.helperType = -1;
      layoutAttributes.constrainedWidth = false;
      layoutAttributes.constrainedHeight = false;
      layoutAttributes.barrierAllowsGoneWidgets = true;
      layoutAttributes.wrapBehavior = 0;
      this.layout = layoutAttributes;
      TransformAttributes transformAttributes = new TransformAttributes();
      transformAttributes.rotation = 0.0F;
      transformAttributes.rotationX = 0.0F;
      transformAttributes.rotationY = 0.0F;
      transformAttributes.scaleX = 1.0F;
      transformAttributes.scaleY = 1.0F;
      transformAttributes.pivotX = Float.NaN;
      transformAttributes.pivotY = Float.NaN;
      transformAttributes.pivotTarget = -1;
      transformAttributes.translationX = 0.0F;
      transformAttributes.translationY = 0.0F;
      transformAttributes.translationZ = 0.0F;
      transformAttributes.applyElevation = false;
      transformAttributes.elevation = 0.0F;
      this.motion = transformAttributes;
      this.customValues = new HashMap();
   }

   /**
    * Reads only the layout group. Of the gone margins, only start, end, top and bottom are copied;
    * baselineMargin, the barrier fields and isGuideline aren't copied at all.
    */
   public final void applyTo(ConstraintLayoutParams params) {
      LayoutAttributes layout = this.layout;
      // Each edge target is copied unchanged, so a -1 default reaches params as -1.
      params.leftToLeft = layout.leftToLeft;
      params.leftToRight = layout.leftToRight;
      params.rightToLeft = layout.rightToLeft;
      params.rightToRight = layout.rightToRight;
      params.topToTop = layout.topToTop;
      params.topToBottom = layout.topToBottom;
      params.bottomToTop = layout.bottomToTop;
      params.bottomToBottom = layout.bottomToBottom;
      params.baselineToBaseline = layout.baselineToBaseline;
      params.baselineToTop = layout.baselineToTop;
      params.baselineToBottom = layout.baselineToBottom;
      params.startToEnd = layout.startToEnd;
      params.startToStart = layout.startToStart;
      params.endToStart = layout.endToStart;
      params.endToEnd = layout.endToEnd;
      params.leftMargin = layout.leftMargin;
      params.rightMargin = layout.rightMargin;
      params.topMargin = layout.topMargin;
      params.bottomMargin = layout.bottomMargin;
      params.goneStartMargin = layout.goneStartMargin;
      params.goneEndMargin = layout.goneEndMargin;
      params.goneTopMargin = layout.goneTopMargin;
      params.goneBottomMargin = layout.goneBottomMargin;
      params.horizontalBias = layout.horizontalBias;
      params.verticalBias = layout.verticalBias;
      params.circleConstraint = layout.circleConstraint;
      params.circleRadius = layout.circleRadius;
      params.circleAngle = layout.circleAngle;
      params.dimensionRatio = layout.dimensionRatio;
      params.editorAbsoluteX = layout.editorAbsoluteX;
      params.editorAbsoluteY = layout.editorAbsoluteY;
      params.verticalWeight = layout.verticalWeight;
      params.horizontalWeight = layout.horizontalWeight;
      params.verticalChainStyle = layout.verticalChainStyle;
      params.horizontalChainStyle = layout.horizontalChainStyle;
      params.constrainedWidth = layout.constrainedWidth;
      params.constrainedHeight = layout.constrainedHeight;
      // widthDefault, widthMax, widthMin and widthPercent and their height twins land in the
      // params' matchConstraint fields.
      params.matchConstraintDefaultWidth = layout.widthDefault;
      params.matchConstraintDefaultHeight = layout.heightDefault;
      params.matchConstraintMaxWidth = layout.widthMax;
      params.matchConstraintMaxHeight = layout.heightMax;
      params.matchConstraintMinWidth = layout.widthMin;
      params.matchConstraintMinHeight = layout.heightMin;
      params.matchConstraintPercentWidth = layout.widthPercent;
      params.matchConstraintPercentHeight = layout.heightPercent;
      // orientation and the guide values are copied even when the set isn't a guideline.
      params.orientation = layout.orientation;
      params.guidePercent = layout.guidePercent;
      params.guideBegin = layout.guideBegin;
      params.guideEnd = layout.guideEnd;
      params.width = layout.width;
      params.height = layout.height;
      String constraintTag = layout.constraintTag;
      // A null tag leaves whatever tag params already had, so applying a set without a tag doesn't
      // clear it.
      if (constraintTag != null) {
         params.constraintTag = constraintTag;
      }

      params.wrapBehaviorInParent = layout.wrapBehavior;
      // Start and end margins go through the setters after leftMargin and rightMargin have been
      // assigned directly.
      params.setMarginStart(layout.startMargin);
      params.setMarginEnd(layout.endMargin);
      // validate runs last so it sees every copied value; calling it earlier would miss the values
      // written after it.
      params.validate();
   }

   @Override
   public final Object clone() {
      // Starts from a fresh set instead of sharing groups, so each attribute group in the copy is
      // its own object and changes to it don't reach this set.
      ConstraintSet copy = new ConstraintSet();
      LayoutAttributes layoutCopy = copy.layout;
      LayoutAttributes layout = this.layout;
      // isGuideline is copied here even though applyTo never reads it.
      layoutCopy.isGuideline = layout.isGuideline;
      layoutCopy.width = layout.width;
      layoutCopy.height = layout.height;
      layoutCopy.guideBegin = layout.guideBegin;
      layoutCopy.guideEnd = layout.guideEnd;
      layoutCopy.guidePercent = layout.guidePercent;
      layoutCopy.guidelineUseRtl = layout.guidelineUseRtl;
      layoutCopy.leftToLeft = layout.leftToLeft;
      layoutCopy.leftToRight = layout.leftToRight;
      layoutCopy.rightToLeft = layout.rightToLeft;
      layoutCopy.rightToRight = layout.rightToRight;
      layoutCopy.topToTop = layout.topToTop;
      layoutCopy.topToBottom = layout.topToBottom;
      layoutCopy.bottomToTop = layout.bottomToTop;
      layoutCopy.bottomToBottom = layout.bottomToBottom;
      layoutCopy.baselineToBaseline = layout.baselineToBaseline;
      layoutCopy.baselineToTop = layout.baselineToTop;
      layoutCopy.baselineToBottom = layout.baselineToBottom;
      layoutCopy.startToEnd = layout.startToEnd;
      layoutCopy.startToStart = layout.startToStart;
      layoutCopy.endToStart = layout.endToStart;
      layoutCopy.endToEnd = layout.endToEnd;
      layoutCopy.horizontalBias = layout.horizontalBias;
      layoutCopy.verticalBias = layout.verticalBias;
      // dimensionRatio and constraintTag are assigned by reference.
      layoutCopy.dimensionRatio = layout.dimensionRatio;
      layoutCopy.circleConstraint = layout.circleConstraint;
      layoutCopy.circleRadius = layout.circleRadius;
      layoutCopy.circleAngle = layout.circleAngle;
      layoutCopy.editorAbsoluteX = layout.editorAbsoluteX;
      layoutCopy.editorAbsoluteY = layout.editorAbsoluteY;
      layoutCopy.orientation = layout.orientation;
      layoutCopy.leftMargin = layout.leftMargin;
      layoutCopy.rightMargin = layout.rightMargin;
      layoutCopy.topMargin = layout.topMargin;
      layoutCopy.bottomMargin = layout.bottomMargin;
      layoutCopy.endMargin = layout.endMargin;
      layoutCopy.startMargin = layout.startMargin;
      layoutCopy.baselineMargin = layout.baselineMargin;
      layoutCopy.goneLeftMargin = layout.goneLeftMargin;
      layoutCopy.goneTopMargin = layout.goneTopMargin;
      layoutCopy.goneRightMargin = layout.goneRightMargin;
      layoutCopy.goneBottomMargin = layout.goneBottomMargin;
      layoutCopy.goneEndMargin = layout.goneEndMargin;
      layoutCopy.goneStartMargin = layout.goneStartMargin;
      layoutCopy.goneBaselineMargin = layout.goneBaselineMargin;
      layoutCopy.verticalWeight = layout.verticalWeight;
      layoutCopy.horizontalWeight = layout.horizontalWeight;
      layoutCopy.horizontalChainStyle = layout.horizontalChainStyle;
      layoutCopy.verticalChainStyle = layout.verticalChainStyle;
      layoutCopy.widthDefault = layout.widthDefault;
      layoutCopy.heightDefault = layout.heightDefault;
      layoutCopy.widthMax = layout.widthMax;
      layoutCopy.heightMax = layout.heightMax;
      layoutCopy.widthMin = layout.widthMin;
      layoutCopy.heightMin = layout.heightMin;
      layoutCopy.widthPercent = layout.widthPercent;
      layoutCopy.heightPercent = layout.heightPercent;
      layoutCopy.barrierDirection = layout.barrierDirection;
      layoutCopy.barrierMargin = layout.barrierMargin;
      layoutCopy.helperType = layout.helperType;
      layoutCopy.constraintTag = layout.constraintTag;
      int[] referenceIds = layout.referenceIds;
      // Ids are only copied when they are not given as a string.
      if (referenceIds != null && layout.referenceIdString == null) {
         // Arrays.copyOf gives the copy its own array: source ids {3, 5} become a new {3, 5} that
         // can be changed without touching this set.
         layoutCopy.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
      } else {
         // When referenceIdString is set, the copy gets null ids even if this set holds an array,
         // and keeps only the string.
         layoutCopy.referenceIds = null;
      }

      layoutCopy.referenceIdString = layout.referenceIdString;
      layoutCopy.constrainedWidth = layout.constrainedWidth;
      layoutCopy.constrainedHeight = layout.constrainedHeight;
      layoutCopy.barrierAllowsGoneWidgets = layout.barrierAllowsGoneWidgets;
      layoutCopy.wrapBehavior = layout.wrapBehavior;
      // Only animateRelativeTo, pathMotionArc, pathRotate and motionStagger are copied;
      // animateCircleAngleTo and the quantize values stay at their constructor defaults in the
      // copy.
      MotionAttributes transformCopy = copy.transform;
      MotionAttributes transform = this.transform;
      transformCopy.animateRelativeTo = transform.animateRelativeTo;
      transformCopy.pathMotionArc = transform.pathMotionArc;
      transformCopy.pathRotate = transform.pathRotate;
      transformCopy.motionStagger = transform.motionStagger;
      // Every property value the constructor sets is copied.
      PropertyAttributes propertySet = this.propertySet;
      int visibility = propertySet.visibility;
      PropertyAttributes propertySetCopy = copy.propertySet;
      propertySetCopy.visibility = visibility;
      propertySetCopy.alpha = propertySet.alpha;
      propertySetCopy.progress = propertySet.progress;
      propertySetCopy.visibilityMode = propertySet.visibilityMode;
      // Every transform value the constructor sets is copied, including applyElevation and
      // elevation.
      TransformAttributes motionCopy = copy.motion;
      TransformAttributes motion = this.motion;
      motionCopy.rotation = motion.rotation;
      motionCopy.rotationX = motion.rotationX;
      motionCopy.rotationY = motion.rotationY;
      motionCopy.scaleX = motion.scaleX;
      motionCopy.scaleY = motion.scaleY;
      motionCopy.pivotX = motion.pivotX;
      motionCopy.pivotY = motion.pivotY;
      motionCopy.pivotTarget = motion.pivotTarget;
      motionCopy.translationX = motion.translationX;
      motionCopy.translationY = motion.translationY;
      motionCopy.translationZ = motion.translationZ;
      motionCopy.applyElevation = motion.applyElevation;
      motionCopy.elevation = motion.elevation;
      copy.constraintId = this.constraintId;
      return copy;
   }
}
