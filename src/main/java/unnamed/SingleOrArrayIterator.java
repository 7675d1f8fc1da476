/*
 * List iterator that walks either a slice of an array or one element repeated, chosen by the
 * constructor through kind. Both modes move the inherited index and rely on hasNext and
 * hasPrevious for bounds, calling Logger2.throwNoSuchElement when those fail. The array
 * constructor passes start and end to IndexedIterator; the single-element one passes index and 1.
 */
package unnamed;

public final class SingleOrArrayIterator extends IndexedIterator {
   // 0 walks an array; otherwise the single element is returned at every position.
   public final byte kind;
   public final Object source;

   public SingleOrArrayIterator(Object[] source, int start, int end) {
      super(start, end);
      this.kind = 0;
      this.source = source;
   }

   @Override
   public final Object next() {
      switch (kind) {
      case 0: {
         Object result;
         if (this.hasNext()) {
            int current = this.index;
            this.index = current + 1;
            // next reads and then advances, while previous steps back and then reads, so next
            // followed by previous returns the same element.
            result = ((Object[])this.source)[current];
         } else {
            Logger2.throwNoSuchElement();
            result = null;
         }

         return result;
      }
      default: {
         Object result;
         if (this.hasNext()) {
            this.index++;
            // The index still moves even though the element never changes.
            result = this.source;
         } else {
            Logger2.throwNoSuchElement();
            result = null;
         }

         return result;
      }
      }
   }

   @Override
   public final Object previous() {
      switch (kind) {
      case 0: {
         Object result;
         if (this.hasPrevious()) {
            int current = this.index;
            this.index = current - 1;
            result = ((Object[])this.source)[current - 1];
         } else {
            Logger2.throwNoSuchElement();
            result = null;
         }

         return result;
      }
      default: {
         Object result;
         if (this.hasPrevious()) {
            this.index--;
            result = this.source;
         } else {
            Logger2.throwNoSuchElement();
            result = null;
         }

         return result;
      }
      }
   }

   public SingleOrArrayIterator(int index, Object element) {
      super(index, 1);
      this.kind = 1;
      this.source = element;
   }
}
