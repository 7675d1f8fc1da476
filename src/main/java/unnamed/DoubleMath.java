package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.torvino.VidTrim.R;

import java.math.RoundingMode;

/** A class for common mathematical operations on {@code double} values. */
public abstract class DoubleMath {

  /**
   * Returns the package that holds the app's resources, or the app's package name when the
   * resource cannot be found.
   */
  public static String getResourcePackageName(Context context) {
    try {
      return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException e) {
      return context.getPackageName();
    }
  }

  /** Returns {@code true} if {@code x} is a positive, finite power of two. */
  public static boolean isPowerOfTwo(double x) {
    if (x > 0.0 && DoubleBits.isNormal(x)) {
      long bits = DoubleBits.toMantissaBits(x);
      return (bits & (bits - 1)) == 0;
    }
    return false;
  }
  /**
   * Returns {@code log2(x)} rounded up.
   *
   * @throws IllegalArgumentException if {@code x <= 0.0}, {@code x} is NaN, or {@code x} is
   *     infinite
   */
  public static int ceilLog2(double x) {
    ArgumentChecks.checkArgument("x must be positive and finite", x > 0.0 && DoubleBits.isNormal(x));
    int exponent = Math.getExponent(x);
    if (Math.getExponent(x) < Double.MIN_EXPONENT) {
        // Subnormal values are scaled by 2^52 into the normal range first.
        return ceilLog2(x * (1L << 52)) - 52;
    }
    return ceilLog2impl(exponent, x, RoundingMode.CEILING);
  }

  private static int ceilLog2impl(int exponent, double x, RoundingMode mode) {
    boolean increment;
    switch (mode) {
      case UNNECESSARY:
        Ensure.check(isPowerOfTwo(x));
        // fall through
      case FLOOR:
        increment = false;
        break;
      case CEILING:
        increment = !isPowerOfTwo(x);
        break;

      case DOWN:
        increment = exponent < 0 & !isPowerOfTwo(x);
        break;
      case UP:
        increment = exponent >= 0 & !isPowerOfTwo(x);
        break;
      case HALF_EVEN:
      case HALF_UP:
      case HALF_DOWN:
        // Significand of x scaled into [1, 2); round up when it exceeds sqrt(2).
        double xScaled = Double.longBitsToDouble(
            Double.doubleToRawLongBits(x) & 0xfffffffffffffL | 0x3ff0000000000000L);
        increment = xScaled * xScaled > 2.0;

        break;
      default:
        throw new AssertionError();
    }
    return increment ? exponent + 1 : exponent;
  }

  /**
   * Returns true if {@code x} represents a mathematical integer.
   *
   * <p>This is equivalent to, but not necessarily implemented as, the expression {@code
   * !Double.isNaN(x) && !Double.isInfinite(x) && x == Math.rint(x)}.
   */
  public static boolean isIntegerValue(double x) {
    if (DoubleBits.isNormal(x)) { // rules out NaN and infinity
      if (x != 0) {
        int trailingZeros = 52 - Long.numberOfTrailingZeros(DoubleBits.toMantissaBits(x));
        int exponent = Math.getExponent(x);
        if (trailingZeros > exponent) {
          return false;
        }
      }

      return true;
    }
    return false;
  }
}
