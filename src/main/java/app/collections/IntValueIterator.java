package app.collections;

import java.util.Iterator;

/**
 * Iterator over int values; next() boxes the value nextInt() returns.
 */
public abstract class IntValueIterator implements Iterator<Integer> {
   @Override
   public final Integer next() {
      return this.nextInt();
   }

   public abstract int nextInt();
}
