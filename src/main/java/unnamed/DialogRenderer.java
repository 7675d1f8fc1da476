/*
 * A two-argument callback whose work is chosen by the mode byte fixed at construction. Mode 0
 * builds a node itself: it reads the dialog title string, bounds the modifier, attaches a
 * remembered semantics block, starts a node on the composer, sets its measure policy, local map,
 * key hash and modifier through s39.I, and then emits content. Modes 1 to 3 and any other value
 * each pass modifier and content to one helper, along with a fixed int from j38.I.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class DialogRenderer implements Function2 {

	public final byte mode;
	public final ad3 modifier;
	public final ik0 content;

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.mode) {
			case 0:
				r62 composer = (r62) obj;
				// composer.S decides whether to do the work from the second argument's low bit and
				// from whether its two low bits differ from 2; when S returns false, V() is called
				// instead and nothing is emitted.
				if (composer.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
					String stringResource = lp.J(R.string.m3c_dialog, composer);
					ad3 sized = u05.m(modifier, 280.0f, 0.0f, 560.0f, 10);
					boolean titleChanged = composer.f(stringResource);
					Object semanticsBlock = composer.P();
					// Reuse the remembered semantics block unless the title changed
					if (titleChanged || semanticsBlock == ll0.a) {
						semanticsBlock = new x7(stringResource, (byte) 0);
						composer.k0(semanticsBlock);
					}
					ad3 withSemantics = sized.d(xs4.b(xc3.a, false, (Function1) semanticsBlock));
					i63 measurePolicy = q30.c(bp1.B, true);
					int keyHash = Long.hashCode(composer.U);
					gv3 localMap = composer.l();
					ad3 materialized = st8.J(composer, withSemantics);
					gl0.c.getClass();
					composer.e0();
					// T chooses between creating a node from xr2.s0 and reusing the current one
					// with n0; the setters below run in both cases.
					if (composer.T) {
						composer.k(xr2.s0);
					} else {
						composer.n0();
					}
					s39.I(hb9.F, composer, measurePolicy);
					s39.I(hb9.E, composer, localMap);
					s39.I(hb9.G, composer, Integer.valueOf(keyHash));
					s39.B(composer);
					s39.I(hb9.D, composer, materialized);
					e71.s(0, content, composer, true);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			case 1:
				((Integer) obj2).intValue();
				st8.f(modifier, content, (r62) obj, j38.I(49));
				return Unit.INSTANCE;
			case 2:
				((Integer) obj2).intValue();
				ox8.f(modifier, content, (r62) obj, j38.I(49));
				return Unit.INSTANCE;
			case 3:
				((Integer) obj2).intValue();
				ty4.a(modifier, content, (r62) obj, j38.I(1));
				return Unit.INSTANCE;
			default:
				((Integer) obj2).intValue();
				aj2.e(modifier, content, (r62) obj, j38.I(49));
				return Unit.INSTANCE;
		}
	}

	public DialogRenderer(ad3 modifier, ik0 content) {
		this.mode = 0;
		this.modifier = modifier;
		this.content = content;
	}

	public DialogRenderer(ad3 modifier, ik0 content, int mask, byte mode) {
		this.mode = mode;
		this.modifier = modifier;
		this.content = content;
	}
}
