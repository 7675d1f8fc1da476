/*
 * Captures every argument of one VideoTrimHelper.Content call and replays it each time combine
 * receives a composer, returning Unit.a. The flags argument is ignored, and the masks recorded at
 * construction are used instead.
 */
package unnamed;

public final class TextFieldDecorationLambda implements BinaryFunction {
    public final AdjustState adjustState;
    public final Lambda lambda;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final ComposableLambda firstSlot;
    public final TextStyle textStyle;
    public final TextStyle secondaryTextStyle;
    public final Action2 action;
    public final ComposableLambda secondSlot;
    public final ComposableLambda thirdSlot;
    public final float dimension;
    public final ModifierChain modifier;
    public final int changed;
    public final int changed1;

    /**
     * Stores all sixteen arguments exactly as given. Every field is final, so an instance always
     * replays the same call.
     */
    public TextFieldDecorationLambda(AdjustState adjustState, Lambda lambda, long firstColor, long secondColor, long thirdColor, long fourthColor, ComposableLambda firstSlot, TextStyle textStyle, TextStyle secondaryTextStyle, Action2 action, ComposableLambda secondSlot, ComposableLambda thirdSlot, float dimension, ModifierChain modifier, int changed, int changed1) {
        this.adjustState = adjustState;
        this.lambda = lambda;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.firstSlot = firstSlot;
        this.textStyle = textStyle;
        this.secondaryTextStyle = secondaryTextStyle;
        this.action = action;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.dimension = dimension;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object combine(Object composer, Object flags) {
        Composer r = (Composer) composer;
        // Only the first mask gets bit 0 set before updateChangedFlags, and changed1 goes through
        // it unaltered.
        int i = JsonParser.updateChangedFlags(changed | 1);
        int i1 = JsonParser.updateChangedFlags(changed1);
        VideoTrimHelper.Content(adjustState, lambda, firstColor, secondColor, thirdColor, fourthColor, firstSlot, textStyle, secondaryTextStyle, action, secondSlot, thirdSlot, dimension, modifier, r, i, i1);
        return Unit.a;
    }
}
