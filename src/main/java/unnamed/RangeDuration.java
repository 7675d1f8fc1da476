/*
 * The duration is (first + second) × 1,000,000, so 2 and 3 give 5000000; the three parameters are
 * ignored.
 */
package unnamed;

public interface RangeDuration extends DurationBase {

    int getFirstSeconds();

    int getSecondSeconds();

    @Override // unnamed.DurationBase
    public default long getDuration(Parameters a, Parameters b, Parameters c) {
        int firstSeconds = getFirstSeconds();
        return (getSecondSeconds() + firstSeconds) * 1000000L;
    }
}
