/*
 * Holds the arguments for one DefaultBrush.draw call and replays it when invoked with a composer.
 * Both kind branches run the same steps: set bit 1 in count, pass it through updateChangedFlags,
 * draw, and return jt6.a.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapRenderer
	implements SuspendFunction2 {

	public final byte kind;

	public final String title;
	public final int width;
	public final ValueCallback placeholder;
	public final List items;
	public final Bitmap bitmap;
	public final boolean visible;
	public final boolean enabled;
	public final CancelCheck paint;
	/**
	 * Stores the constructor's influence argument; it seeds the flags word on each invoke.
	 */
	public final int count;

	public BitmapRenderer(
		String title,
		int width,
		ValueCallback placeholder,
		List items,
		Bitmap bitmap,
		boolean visible,
		boolean enabled,
		CancelCheck paint,
		int influence,
		byte kind
	) {
		this.kind = kind;
		this.title = title;
		this.width = width;
		this.placeholder = placeholder;
		this.items = items;
		this.bitmap = bitmap;
		this.visible = visible;
		this.enabled = enabled;
		this.paint = paint;
		this.count = influence;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		byte t = kind;
		jt6 unit = jt6.a;
		kk2 composerObj = (kk2) composer;
		Integer changedObj = (Integer) changed;
		int flags = count;
		// Throws NullPointerException when the second argument is null; its value is not used
		// otherwise.
		changedObj.getClass();
		switch (t) {
			case 0:
				flags = SpacerModifiers.updateChangedFlags(flags | 1);
				DefaultBrush.draw(
					title, width, placeholder, items, bitmap, visible, enabled, paint,
					composerObj, flags
				);
				return unit;
			default:
				flags = SpacerModifiers.updateChangedFlags(flags | 1);
				DefaultBrush.draw(
					title, width, placeholder, items, bitmap, visible, enabled, paint,
					composerObj, flags
				);
				return unit;
		}
	}
}
