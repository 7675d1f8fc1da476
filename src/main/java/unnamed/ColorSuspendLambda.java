/*
 * Coroutine body with two behaviours chosen by mode. Mode 0, built with a ValueState, syncs that
 * state's HSV array to a target color. Mode 1, built with a Context, produces a swatch through
 * BitmapUtils.createSwatch. combine runs invokeSuspend on a fresh copy made by create, which keeps
 * the mode, binds the given continuation and ignores its second argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public final class ColorSuspendLambda extends SuspendLambda2 implements BinaryFunction {
    public final byte mode;
    public final int hue;
    public final int color;
    public final Object target;

    public ColorSuspendLambda(int i, int i2, ContinuationRef continuation, Context context) {
        super(2, continuation);
        mode = (byte) 1;
        this.target = context;
        this.hue = i;
        this.color = i2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Mode 0 discards invokeSuspend's result and yields the unit value; the other mode returns
        // that result.
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        LaunchScope scope = (LaunchScope) obj;
        ContinuationRef continuation = (ContinuationRef) obj2;
        switch (b) {
            case 0:
                ((ColorSuspendLambda) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                return ((ColorSuspendLambda) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new ColorSuspendLambda(this.hue, this.color, (ValueState) this.target, continuation);
            default:
                return new ColorSuspendLambda(this.hue, this.color, continuation, (Context) this.target);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                ResultHolder3.throwOnFailure(obj);
                ValueState state = (ValueState) this.target;
                ArrayList swatches = ColourPickerUi.colourSwatches;
                // Android's HSVToColor reads its first argument as alpha, so hue goes in that slot
                // here. The state is rewritten only when the recomputed color differs from color,
                // so a run against an already matching state leaves it untouched.
                if (Color.HSVToColor(this.hue, (float[]) state.getValue()) != this.color) {
                    float[] fArr = new float[3];
                    Color.colorToHSV(this.color, fArr);
                    state.setValue(fArr);
                }
                return UnitValue.INSTANCE;
            default:
                // The resume value is checked before the swatch is built, as in mode 0.
                ResultHolder3.throwOnFailure(obj);
                return BitmapUtils.createSwatch((Context) this.target, this.hue, this.color);
        }
    }

    public ColorSuspendLambda(int i, int i2, ValueState state, ContinuationRef continuation) {
        super(2, continuation);
        mode = (byte) 0;
        this.hue = i;
        this.color = i2;
        this.target = state;
    }
}
