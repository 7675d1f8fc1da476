/*
 * Immutable value that pairs an image vector with config flags, with equality, hashing and text
 * all built from both fields.
 */
package unnamed;

public final class ImageVectorEntry {
   public final ImageVectorHolder imageVector;
   public final int configFlags;

   public ImageVectorEntry(ImageVectorHolder imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public final boolean equals(Object other) {
      // Entries are equal when they are the same object, or when the other is an entry with an
      // equal vector and the same flags; imageVector must be non-null here and in hashCode.
      if (other != this) {
         if (other instanceof ImageVectorEntry) {
            ImageVectorEntry entry = (ImageVectorEntry) other;
            if (!this.imageVector.equals(entry.imageVector) || this.configFlags != entry.configFlags) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so the result is 31 times the vector hash plus
      // the flags.
      return Integer.hashCode(this.configFlags) + this.imageVector.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
   }
}
