/*
 * Makes every AlwaysEqual instance equal to every other one, and gives all of them one fixed hash
 * code.
 */
package unnamed;

public final class AlwaysEqual implements KeyEquality {
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof AlwaysEqual == false) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
 		return 1036831949;
 	}
}
