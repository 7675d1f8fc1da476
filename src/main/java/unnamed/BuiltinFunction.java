/*
 * Maps a numeric kind to the value a built-in call returns, ignoring the evaluation context and
 * arguments entirely.
 */
package unnamed;

import java.util.List;

public final class BuiltinFunction extends BuiltinBase {
    public final byte kind;

    public BuiltinFunction(String name, byte kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final ScriptValue invoke(EvalContext context, List args) {
        ScriptValue builtin;
        byte k = this.kind;
        UndefinedValue undefined = ScriptValue.UNDEFINED;
        // Kinds 1 and 2 return this function object itself, kind 3 returns a fresh number 0.0, and
        // kind 0 or any unknown kind returns the shared undefined value.
        switch (k) {
            case 1:
            case 2:
                builtin = this;
                break;
            case 3:
                builtin = new NumberValue(0.0);
                break;
            case 0:
            default:
                builtin = undefined;
                break;
        }
        return builtin;
    }
}
