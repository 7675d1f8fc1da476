/*
 * Stores three arguments and a flag so that one composable call can be run later through m, which
 * receives the composer and an Integer. The kind byte picks the target and the types the stored
 * arguments are cast back to. Each typed constructor fixes its own kind, and the generic
 * constructor takes kind from its last byte.
 */
package unnamed;

import java.util.List;

public final class ComposableThunk implements zi2 {
    /**
     * 1, 3 and 4 come from the typed constructors. Any other byte comes from the generic
     * constructor, and a byte that is not 0 to 3 falls to the default branch.
     */
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;

    public ComposableThunk(EditState editState, EditorViewModel editorViewModel, PeekHost peekHost, boolean z, int i) {
        this.kind = 1;
        this.arg1 = editState;
        this.arg2 = editorViewModel;
        this.arg3 = peekHost;
        this.flag = z;
    }

    public ComposableThunk(qt5 qt5Value, dk2 dk2Value, boolean z, CancelCheck cancelCheck, int i) {
        this.kind = 4;
        this.arg1 = qt5Value;
        this.arg2 = dk2Value;
        this.flag = z;
        this.arg3 = cancelCheck;
    }

    public ComposableThunk(boolean z, Key2 key2, n76 n76Value, SessionFactory factory) {
        this.kind = 3;
        this.flag = z;
        this.arg1 = key2;
        this.arg2 = n76Value;
        this.arg3 = factory;
    }

    /**
     * The int argument is not stored. Only b decides which branch m takes.
     */
    public ComposableThunk(Object obj, boolean z, Object obj2, li2 callback, int i, byte b) {
        this.kind = b;
        this.arg1 = obj;
        this.flag = z;
        this.arg2 = obj2;
        this.arg3 = callback;
    }

    @Override // unnamed.zi2
    public final Object m(Object obj, Object obj2) {
        byte b = this.kind;
        jt6 unit = jt6.a;
        Object obj3 = this.arg3;
        Object obj4 = this.arg2;
        Object obj5 = this.arg1;
        switch (b) {
            case 0:
                ((Integer) obj2).getClass();
                int changed = SpacerModifiers.X(1);
                PermissionChecks.v((List) obj5, this.flag, (MediaOperation) obj4, (li2) obj3, (kk2) obj, changed);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                // Case 1 passes 73 to SpacerModifiers.X, while cases 0, 2 and the default pass 1.
                int changed2 = SpacerModifiers.X(73);
                EditScreenKt.showOverlayBox((EditState) obj5, (EditorViewModel) obj4, (PeekHost) obj3, this.flag, (kk2) obj, changed2);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                int changed3 = SpacerModifiers.X(1);
                p83.j((TabEntry2) obj5, this.flag, (rs5) obj4, (li2) obj3, (kk2) obj, changed3);
                return unit;
            case 3:
                kk2 composer = (kk2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Case 3 is the only branch that reads the Integer. Bit 0 and the test "low two
                // bits are not 2" go to composer.X. For example, 2 gives X(0, false), and 3 gives
                // X(1, true). When X returns false, composer.a0 runs instead of the call.
                if (composer.X(intValue & 1, (intValue & 3) != 2)) {
                    Key2 key2 = (Key2) obj5;
                    Alignments.k0.r(this.flag, false, key2, null, (n76) obj4, (SessionFactory) obj3, 0.0f, 0.0f, composer, 100663296, 200);
                    return unit;
                }
                composer.a0();
                return unit;
            // Handles kind 4 and also any byte that no earlier case matches.
            default:
                ((Integer) obj2).getClass();
                int changed4 = SpacerModifiers.X(1);
                rz2.f((qt5) obj5, (dk2) obj4, this.flag, (CancelCheck) obj3, (kk2) obj, changed4);
                return unit;
        }
    }
}
