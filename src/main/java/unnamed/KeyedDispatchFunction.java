/*
 * Two-argument function whose kind byte selects one of three composable bodies over the same key
 * and handler, with obj as the composer and obj2 as its changed flags. Kind 0 builds a layout node
 * inline; kind 1 delegates to DefaultBrush.content and any other kind to BitmapUtils.content. The
 * two-argument constructor always sets kind 0.
 */
package unnamed;

public final class KeyedDispatchFunction implements SuspendFunction2 {
    public final byte kind;
    public final String key;
    public final ep0 handler;

    public KeyedDispatchFunction(String key, ep0 handler) {
        this.kind = (byte) 0;
        this.key = key;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                kk2 composer = (kk2) obj;
                int changed = ((Number) obj2).intValue();
                // The node is emitted only when X returns true, given bit 0 of changed and whether
                // its low two bits differ from 2; otherwise a0 runs instead.
                if (composer.X(changed & 1, (changed & 3) != 2)) {
                    boolean keyChanged = composer.g(this.key);
                    Object remembered = composer.S();
                    // A new KeyedCallback is built from key and handed to p0 when g reports a
                    // changed key or S returns EmptyHolder.EMPTY; otherwise the remembered
                    // callback is reused.
                    if (keyChanged || remembered == EmptyHolder.EMPTY) {
                        remembered = new KeyedCallback(this.key, (byte) 1);
                        composer.p0(remembered);
                    }
                    li2 callback = (li2) remembered;
                    LayoutPolicy policy = BoxFactory.createPolicy(Alignments.DEFAULT, false);
                    long j = composer.U;
                    og4 locals = composer.m();
                    MediaOperation modifier = Analytics2.resolve(composer, PointerModifiers.withCallback(ModifierCompanion.INSTANCE, false, callback));
                    dq0.c.getClass();
                    composer.j0();
                    // When composer.T is set the node is created through LayoutNodeState.factory;
                    // otherwise s0 is called.
                    if (composer.T) {
                        composer.l(LayoutNodeState.factory);
                    } else {
                        composer.s0();
                    }
                    // Policy, locals, the hash of composer.U and the modifier are applied through
                    // the CompatHelper setters, with initNode between them, before the handler is
                    // rendered.
                    Converters.update(CompatHelper.setPolicy, composer, policy);
                    Converters.update(CompatHelper.setLocals, composer, locals);
                    Converters.update(CompatHelper.setHash, composer, Integer.valueOf(Long.hashCode(j)));
                    Converters.initNode(composer);
                    Converters.update(CompatHelper.setModifier, composer, modifier);
                    HashUtils.render(0, this.handler, composer, true);
                } else {
                    composer.a0();
                }
                return jt6.a;
            case 1:
                ((Number) obj2).intValue();
                // Both delegating kinds pass fixed flags from changedFlags(49) rather than the
                // value given in obj2.
                int flags = SpacerModifiers.changedFlags(49);
                DefaultBrush.content(this.key, this.handler, (kk2) obj, flags);
                return jt6.a;
            default:
                ((Number) obj2).intValue();
                int defaultFlags = SpacerModifiers.changedFlags(49);
                BitmapUtils.content(this.key, this.handler, (kk2) obj, defaultFlags);
                return jt6.a;
        }
    }

    public KeyedDispatchFunction(String key, ep0 handler, int i, byte b) {
        this.kind = b;
        this.key = key;
        this.handler = handler;
    }
}
