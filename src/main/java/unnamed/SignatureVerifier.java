/*
 * Compares app signing-certificate data from PackageManager with a fixed SHA-256 digest written as
 * 64 hex characters, which is checked against a lowercase-hex pattern and parsed into 32 bytes.
 * From API 28 the comparison goes to CompatibilityHelper.hasSigningCertificate; older releases
 * fetch the signatures of a fixed package name. A RuntimeException on the newer path or a missing
 * package on the older one gives false. Any other throwable is rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public final class SignatureVerifier {
   public static final SignatureVerifier INSTANCE = new SignatureVerifier();

   public static boolean hasExpectedSignature(Context context) {
      try {
         PackageManager packageManager = context.getPackageManager();
         packageManager.getClass();
         Pattern initPattern = Pattern.compile("[0-9a-f]{64}");
         initPattern.getClass();
         byte[] holder;
         if (initPattern.matcher("fd7a681bdc131b7f4bf160d3bbc81a73c81e6edad40a4defaf5793bc1fab2d1f").matches()) {
            holder = new byte[32];

            // Byte i comes from the two characters at offset 2i, so i = 3 reads characters 6 and
            // 7.
            for (int i = 0; i < 32; ++i) {
               int offset = i << 1;
               String pair = "fd7a681bdc131b7f4bf160d3bbc81a73c81e6edad40a4defaf5793bc1fab2d1f".substring(offset, offset + 2);
               ViewUtils.checkRadix(16);
               holder[i] = (byte)Integer.parseInt(pair, 16);
            }
         } else {
            holder = null;
         }

         if (holder != null) {
            Exception failure;
            if (Build.VERSION.SDK_INT >= 28) {
               try {
                  return CompatibilityHelper.hasSigningCertificate(packageManager, holder);
               } catch (RuntimeException e) {
                  failure = e;
               }
            } else {
               try {
                  Signature[] sig = packageManager.getPackageInfo("com.example.mediatool", 64).signatures;
                  // Flag 64 is GET_SIGNATURES. Exactly one signature must be present, and its
                  // SHA-256 digest must equal the parsed bytes under MessageDigest.isEqual.
                  if (sig != null && sig.length == 1
                        && MessageDigest.isEqual(MessageDigest.getInstance("SHA-256")
                        .digest(sig[0].toByteArray()), holder)) {
                     return true;
                  }
               } catch (PackageManager.NameNotFoundException e) {
                  failure = e;
               }
            }
         }
         return false;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
