/*
 * Declares a contract made up mostly of float, int and long getters and setters, along with
 * methods that take a Matrix, an Outline with a size, an hb0 canvas, or a density, layout
 * direction, layer and block. Only o() has a body, and it returns true unless an implementer
 * overrides it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface ao2 {
	default boolean o() {
		return true;
	}

	void A(float value);

	float B();

	void C(long size, int x, int y);

	float D();

	void E(boolean value);

	float F();

	void G(int value);

	void H(float value);

	void I(long value);

	Matrix J();

	void K(float value);

	float L();

	float M();

	int N();

	float a();

	float b();

	void c(float value);

	void d(float value);

	void e(float value);

	void f(Outline outline, long size);

	void g(int value);

	void h();

	void i(hb0 canvas);

	int j();

	tk0 k();

	void l(we1 density, t83 layoutDirection, yn2 layer, vv1 block);

	void m(float value);

	float n();

	float p();

	void q(long value);

	long r();

	void s();

	void t(float value);

	void u(int left, int top, int right, int bottom);

	float v();

	void w();

	long x();

	void y(long value);

	void z();
}
