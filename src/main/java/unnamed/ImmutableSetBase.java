/*
 * Base for immutable hash sets. construct removes duplicates from an array in place and picks a
 * form: f49.P when empty, u49 for one distinct element, and otherwise an f49 over an
 * open-addressed table sized by chooseTableSize. equals returns false early when two f49 sets have
 * different hash codes, and otherwise compares size and containsAll.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends yv2 implements Set {
   public static final int DEFAULT_VALUE;

   public transient o29 cachedList;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * Returns the smallest power of two whose 70% load still covers the size. For setSize 10,
    * highestOneBit(9) is 8, which doubles to 16, and 16*0.7=11.2 is at least 10, so the result is
    * 16. Sizes below 2 are raised to 2, which gives 4.
    */
   public static int chooseTableSize(int setSize) {
      int size = Math.max(setSize, 2);
      if (size < 751619276) {
         int tableSize = Integer.highestOneBit(size - 1);
         do {
            tableSize <<= 1;
         } while (tableSize * 0.7 < size);

         return tableSize;
      }

      // Sizes from the threshold up to 2^30 are capped at a 2^30 table; beyond that cf4.A is
      // called and 0 is returned.
      if (size < 1073741824) {
         return 1073741824;
      }

      cf4.A("collection too large");
      return 0;
   }

   public static ImmutableSetBase construct(Object[] elements, int n) {
      if (n != 0) {
         if (n != 1) {
            int tableSize = chooseTableSize(n);
            Object[] store = new Object[tableSize];
            int tblMask = tableSize - 1;
            int hashCode = 0;
            int uniques = 0;
            for (int i = 0; i < n; ++i) {
               Object element = elements[i];
               if (element == null) {
                  wl6.g(qc4.m(i, "at index "));
                  return null;
               }

               int elementHash = element.hashCode();
               int idx = (int) (Integer.rotateLeft((int) (elementHash * -862048943L), 15) * 461845907L);
               // open addressing with linear probing
               for (; ; ) {
                  idx = idx & tblMask;
                  Object existing = store[idx];
                  if (existing == null) {
                     // Distinct elements are moved to the front of elements in the order first
                     // seen. Duplicates found by equals are dropped and add nothing to hashCode.
                     elements[uniques] = element;
                     store[idx] = element;
                     hashCode += elementHash;
                     ++uniques;
                     break;
                  } else {
                     if (!existing.equals(element)) {
                        ++idx;
                        continue;
                     }

                     break;
                  }
               }
            }
            // Nulling the tail past the unique count leaves the array holding only the distinct
            // elements.
            Arrays.fill(elements, uniques, n, null);
            if (uniques == 1) {
               Objects.requireNonNull(elements[0]);
               return new u49(elements[0]);
            } else {
               int halfSize = tableSize / 2;
               // When duplicates shrank the set enough that a table under half the size would do,
               // construct runs again on the compacted prefix. For n=10 the table is 16; with 3
               // unique elements chooseTableSize gives 8, which is not under 8, but with 2 it
               // gives 4 and construct runs again.
               if (chooseTableSize(uniques) < halfSize) return construct(elements, uniques);
               Object[] toLoad = elements;
               // With 2 unique elements the array is trimmed to an exact copy; otherwise the
               // original array is passed with its null tail.
               if (uniques < 3) {
                  toLoad = Arrays.copyOf(elements, uniques);
               }

               return new f49(hashCode, tblMask, uniques, toLoad, store);
            }
         }

         Objects.requireNonNull(elements[0]);
         return new u49(elements[0]);
      } else {
         return f49.P;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }

      if (o instanceof ImmutableSetBase && this instanceof f49 && o instanceof f49 && this.hashCode() != o.hashCode()) {
         return false;
      }

      if (o == this) {
         return true;
      }

      if (o instanceof Set) {
         Set set = (Set) o;
         // Equal sizes plus containsAll decide the result, and a NullPointerException or
         // ClassCastException thrown while comparing yields false.
         try {
            if (this.size() == set.size()) {
               return this.containsAll(set);
            }
         } catch (NullPointerException | ClassCastException e) {
            // treated as not equal
         }
      }

      return false;
   }

   @Override
   public abstract int hashCode();

   public ImmutableSetBase(byte marker) {
      super(marker);
   }
}
