/*
 * Reads motion-related XML attributes from a view's attribute set into public fields. A static
 * table maps each Styleable.Motion attribute id to a case number, and loadAttributes walks only
 * the indices present in the TypedArray, switching on that number to choose the reader. Most
 * readers use the field's current value as the default, so earlier values survive when a read
 * yields nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class MotionAttributes
{
    /**
     * Maps attribute ids to case numbers 1 to 10; get returns 0 for an id not in the table, which
     * matches no case, so that attribute is skipped.
     */
    public static final SparseIntArray attrIndexMap;
    public int circleAngleTo;
    public int pathMotionArc;
    public String quantizeInterpolatorString;
    public float pathRotate;
    public float quantizePhase;
    public int quantizeSteps;
    public float motionStagger;
    public int relativeTo;
    public int quantizeInterpolatorId;
    
    static {
        attrIndexMap = new SparseIntArray();
        MotionAttributes.attrIndexMap.append(Styleable.Motion_motionPathRotate, 1);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_pathMotionArc, 2);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_transitionEasing, 3);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_drawPath, 4);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_animateRelativeTo, 5);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_animateCircleAngleTo, 6);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_motionStagger, 7);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_quantizeMotionSteps, 8);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_quantizeMotionPhase, 9);
        MotionAttributes.attrIndexMap.append(Styleable.Motion_quantizeMotionInterpolator, 10);
    }
    
    /**
     * getIndexCount counts only attributes that actually have values, so absent attributes leave
     * their fields untouched. The TypedArray is recycled at the end and must not be used after
     * that.
     */
    public final void loadAttributes(final Context context, final AttributeSet set) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, Styleable.Motion);
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            switch (MotionAttributes.attrIndexMap.get(index)) {
                case 1: {
                    this.pathRotate = obtainStyledAttributes.getFloat(index, this.pathRotate);
                    break;
                }
                case 2: {
                    this.pathMotionArc = obtainStyledAttributes.getInt(index, this.pathMotionArc);
                    break;
                }
                case 3: {
                    // Type 3 is TypedValue.TYPE_STRING; any other type is treated as an enum index
                    // into EasingTypes.names, for example value 2 selects names[2].
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    }
                    final String transitionEasing = EasingTypes.names[obtainStyledAttributes.getInteger(index, 0)];
                    break;
                }
                case 4: {
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                }
                case 5: {
                    // The related view id is resolved through ConstraintLookup.lookupId, with the
                    // current relativeTo as fallback.
                    this.relativeTo = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.relativeTo);
                    break;
                }
                case 6: {
                    this.circleAngleTo = obtainStyledAttributes.getInteger(index, this.circleAngleTo);
                    break;
                }
                case 7: {
                    this.motionStagger = obtainStyledAttributes.getFloat(index, this.motionStagger);
                    break;
                }
                case 8: {
                    this.quantizeSteps = obtainStyledAttributes.getInteger(index, this.quantizeSteps);
                    break;
                }
                case 9: {
                    this.quantizePhase = obtainStyledAttributes.getFloat(index, this.quantizePhase);
                    break;
                }
                case 10: {
                    // Type 1 is TypedValue.TYPE_REFERENCE, a direct interpolator resource. A
                    // string is kept in quantizeInterpolatorString and is also resolved to a
                    // resource id when it has a slash after its first character, for example
                    // "@anim/x" where indexOf gives 5.
                    final int type = obtainStyledAttributes.peekValue(index).type;
                    if (type == 1) {
                        this.quantizeInterpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    }
                    if (type == 3) {
                        this.quantizeInterpolatorString = obtainStyledAttributes.getString(index);
                        if (this.quantizeInterpolatorString.indexOf("/") > 0) {
                            this.quantizeInterpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                            break;
                        }
                        break;
                    }
                    else {
                        obtainStyledAttributes.getInteger(index, this.quantizeInterpolatorId);
                        break;
                    }
                }
            }
        }
        obtainStyledAttributes.recycle();
    }
}
