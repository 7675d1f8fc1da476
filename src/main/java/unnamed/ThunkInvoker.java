/*
 * Captures every argument of one ItemLayouts.itemRow call so it can be run again with a new
 * composer. invoke casts its first argument to kk2 and passes both flag words through
 * SpacerModifiers.updateChangedFlags. It then calls itemRow with the captured values in their
 * fixed order and returns the jt6.a singleton.
 */
package unnamed;

public final class ThunkInvoker implements SuspendFunction2 {

	public final MediaOperation spec;
	public final ContentSource source;
	public final long fadeInMs;
	public final long fadeOutMs;
	public final long delayMs;
	public final long durationMs;
	public final ep0 leadingPadding;
	public final hc6 startBounds;
	public final hc6 endBounds;
	public final CancelCheck easing;
	public final ep0 trailingPadding;
	public final ep0 bottomPadding;
	public final float scale;
	public final IndicationSpec alignment;
	/**
	 * changed and mask are raw flag words. Each invoke updates local copies of them and never
	 * writes the results back.
	 */
	public final int changed;
	public final int mask;

	public ThunkInvoker(
		MediaOperation spec,
		ContentSource source,
		long fadeInMs,
		long fadeOutMs,
		long delayMs,
		long durationMs,
		ep0 leadingPadding,
		hc6 startBounds,
		hc6 endBounds,
		CancelCheck easing,
		ep0 trailingPadding,
		ep0 bottomPadding,
		float scale,
		IndicationSpec alignment,
		int changed,
		int mask
	) {
		this.spec = spec;
		this.source = source;
		this.fadeInMs = fadeInMs;
		this.fadeOutMs = fadeOutMs;
		this.delayMs = delayMs;
		this.durationMs = durationMs;
		this.leadingPadding = leadingPadding;
		this.startBounds = startBounds;
		this.endBounds = endBounds;
		this.easing = easing;
		this.trailingPadding = trailingPadding;
		this.bottomPadding = bottomPadding;
		this.scale = scale;
		this.alignment = alignment;
		this.changed = changed;
		this.mask = mask;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedO) {
		kk2 composer = (kk2) composerObj;
		// Throws NullPointerException if the second argument is null; otherwise its value is not
		// used.
		changedO.getClass();

		int stick = changed;
		// Bit 1 is forced on in changed before the update; mask is updated as it stands.
		stick = SpacerModifiers.updateChangedFlags(stick | 1);

		int padMask = mask;
		padMask = SpacerModifiers.updateChangedFlags(padMask);

		kk2 composerPass = composer;
		MediaOperation specRef = spec;
		ContentSource sourceRef = source;
		long fadeInRef = fadeInMs;
		long fadeOutRef = fadeOutMs;
		long delayRef = delayMs;
		long durationRef = durationMs;
		ep0 leadRef = leadingPadding;
		hc6 startRef = startBounds;
		hc6 endRef = endBounds;
		CancelCheck easeRef = easing;
		ep0 trailRef = trailingPadding;
		ep0 bottomRef = bottomPadding;
		float scaleRef = scale;
		IndicationSpec alignRef = alignment;
		int stickArg = stick;
		int padArg = padMask;

		// The order must match itemRow's parameters: composer after alignment, then the two flag
		// words last.
		ItemLayouts.itemRow(specRef, sourceRef, fadeInRef, fadeOutRef, delayRef, durationRef, leadRef, startRef, endRef, easeRef, trailRef, bottomRef, scaleRef, alignRef, composerPass, stickArg, padArg);

		jt6 unit = jt6.a;
		return unit;
	}
}
