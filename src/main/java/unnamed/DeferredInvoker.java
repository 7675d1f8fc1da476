/*
 * Holds the arguments for one ContentRenderer.render call and replays them when combine receives a
 * composer and an Integer. The constructor that ran sets mode, and mode decides whether the replay
 * is gated on the incoming bits or always happens.
 */
package unnamed;

public final class DeferredInvoker implements BinaryFunction {
    public final Decoration source;
    /**
     * Passed unchanged as render's first argument. Only the low eight bits of the constructor
     * value survive the byte cast.
     */
    public final byte flags;
    /**
     * The eight-argument constructor sets this to 1 and the seven-argument one sets it to 0. Only
     * 0 takes the gated path in combine.
     */
    public final byte mode;
    public final ContentLambda first;
    public final ContentLambda second;
    public final ContentLambda third;
    public final ContentLambda fourth;
    public final ContentLambda last;

    public DeferredInvoker(int aBrokenFlag, ContentLambda brokenFirst, ContentLambda brokenSecond, ContentLambda brokenThird, ContentLambda brokenFourth, Decoration brokenLast, ContentLambda aBrokenLast, int flagOnly) {
        this.mode = 1;
        this.flags = (byte) aBrokenFlag;
        this.first = brokenFirst;
        this.second = brokenSecond;
        this.third = brokenThird;
        this.fourth = brokenFourth;
        this.source = brokenLast;
        this.last = aBrokenLast;
    }

    public DeferredInvoker(int aCorrectFlag, ContentLambda correctFirst, ContentLambda correctSecond, ContentLambda correctThird, ContentLambda correctFourth, CombinedDecoration nameHolder, ContentLambda correctFifth) {
        this.mode = 0;
        this.flags = (byte) aCorrectFlag;
        this.first = correctFirst;
        this.second = correctSecond;
        this.third = correctThird;
        this.fourth = correctFourth;
        this.source = nameHolder;
        this.last = correctFifth;
    }

    @Override
    public final Object combine(Object composerObj, Object keyObj) {
        byte currentMode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        switch (currentMode) {
            case 0: {
                CombinedDecoration decoration = (CombinedDecoration) this.source;
                UiComposer composer = (UiComposer) composerObj;
                int changed = ((Integer) keyObj).intValue();
                int i = changed & 1;
                // shouldExecute is false only when the low two bits are exactly binary 10. For
                // example, changed 2 gives i 0 and false, changed 3 gives i 1 and true, and
                // changed 0 gives i 0 and true. The composer uses both values to choose between
                // rendering and skipping the group.
                boolean shouldExecute = (changed & 3) != 2;
                if (composer.shouldRun(i, shouldExecute)) {
                    ContentRenderer.render(this.flags, this.first, this.second, this.third, this.fourth, decoration, this.last, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) composerObj;
                ((Integer) keyObj).intValue();
                // The incoming Integer is unboxed, so null still throws, but its bits are ignored.
                // This branch never skips, and render receives ChangedFlags.update(1) instead.
                int modifiedChanged = ChangedFlags.update(1);
                ContentRenderer.render(this.flags, this.first, this.second, this.third, this.fourth, this.source, this.last, composer, modifiedChanged);
                return unit;
            }
        }
    }
}
