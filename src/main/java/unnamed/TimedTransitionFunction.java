/*
 * Maps a Canvas2 by applying up to two transition segments, sized from a current amount and from a
 * scale derived from the canvas dimensions. It then passes the canvas on to the next mapper and
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class TimedTransitionFunction implements ValueMapper {
    public final boolean reversed;
    public final float offset;
    public final TimeSupplier amountSource;
    public final long durationA;
    public final long durationB;
    public final ValueMapper next;

    public TimedTransitionFunction(int reversed, float offset, TimeSupplier amountSource, long durationA, long durationB, ValueMapper next) {
        this.reversed = reversed != 0;
        this.offset = offset;
        this.amountSource = amountSource;
        this.durationA = durationA;
        this.durationB = durationB;
        this.next = next;
    }

    @Override
    public final Object transform(Object obj) {
        Canvas2 canvas2 = (Canvas2) obj;
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (canvas2.packedSize() & 4294967295L));
        int reversedFlag = this.reversed ? 1 : 0;
        float offset = this.offset;
        // The scale is the offset divided by scaleValue(width). When reversed and the height does
        // not exceed the width, scaleValue(height) is added to the offset first.
        float scaleValue = (reversedFlag != 0 && !(Float.intBitsToFloat((int) (canvas2.packedSize() & 4294967295L)) > Float.intBitsToFloat((int) (canvas2.packedSize() >> 32))) ? offset + canvas2.scaleValue(intBitsToFloat) : offset) / canvas2.scaleValue(Float.intBitsToFloat((int) (canvas2.packedSize() >> 32)));
        float floatValue = ((Number) this.amountSource.getNowMillis()).floatValue();
        float min = Math.min(floatValue, scaleValue);
        // The first segment, from amount + min to 1, runs only while it fits. Amount 0.3 and scale
        // 0.2 give a segment from 0.5 to 1.0, but amount 0.7 and scale 0.5 give 1.2, so it is
        // skipped. The segment from 0 to amount always runs.
        if (min + floatValue <= 1.0f) {
            TransitionUtils.applyTransition(canvas2, floatValue + min, 1.0f, this.durationA, intBitsToFloat, reversedFlag);
        }
        TransitionUtils.applyTransition(canvas2, 0.0f, floatValue, this.durationB, intBitsToFloat, reversedFlag);
        this.next.transform(canvas2);
        return Unit.INSTANCE;
    }
}
