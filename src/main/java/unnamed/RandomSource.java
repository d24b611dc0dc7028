/*
 * Random source whose nextInt draws from the java.util.Random that a subclass returns from
 * random().
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends BaseRandom {
    @Override
    public final int nextInt(int i) {
        return random().nextInt(i);
    }

    public abstract Random random();

    public RandomSource() {
        super(0);
    }
}
