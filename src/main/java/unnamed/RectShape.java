/*
 * ShapeElement subtype with six mutable ShapeMeasure fields; it reports its type as "rect".
 */
package unnamed;

public final class RectShape extends ShapeElement
{
    public ShapeMeasure pointA;

    public ShapeMeasure pointB;

    public ShapeMeasure pointC;

    public ShapeMeasure pointD;

    public ShapeMeasure pointE;

    public ShapeMeasure pointF;

    @Override
    public final String getType()
    {
        return "rect";
    }
}
