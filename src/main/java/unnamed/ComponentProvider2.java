/*
 * The kind byte is fixed at construction; kinds 0 and 1 null-check the view or dependency before
 * returning it, while the state and web view are returned unchecked.
 */
package unnamed;

import android.view.View;

// Supplies one of the context's components, selected by kind.
public final class ComponentProvider2 implements ComponentProvider {

	public final byte kind;
	public final EvalContext context;

	public ComponentProvider2(EvalContext context, byte kind) {
		this.context = context;
		this.kind = kind;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				View view = (View) this.context.view;
				ProviderChecks.checkNotNull(view);
				return view;
			case 1:
				EvalDependency dependency = (EvalDependency) this.context.dependency;
				ProviderChecks.checkNotNull(dependency);
				return dependency;
			case 2:
				return (EvalState) this.context.state;
			// Any kind other than 0, 1 or 2 yields the web view.
			default:
				EvalWebView webView = (EvalWebView) this.context.webView;
				return webView;
		}
	}
}
