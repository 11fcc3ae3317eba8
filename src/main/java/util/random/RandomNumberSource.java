/*
 * Implements RandomBase's generator methods by delegating each one to the java.util.Random that
 * subclasses return from getRandom, which is called again on every draw. nextBits masks a full
 * random int with RandomBits.mask.
 */
package util.random;

import java.util.Random;

public abstract  class RandomNumberSource extends RandomBase {

    @Override
    public int nextBits(int numberOfBits) {
        int raw = this.getRandom().nextInt();
        return RandomBits.mask(raw, numberOfBits);
    }

    @Override
    public float nextFloat() {
        return this.getRandom().nextFloat();
    }

    @Override
    public int nextRawInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public int nextIntBound(int bound) {
        return this.getRandom().nextInt(bound);
    }

    @Override
    public long nextLong() {
        return this.getRandom().nextLong();
    }

    public abstract Random getRandom();
}
