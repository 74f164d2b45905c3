/*
 * Closed integer interval from first to last with step 1, built on IntStepSequence. It is empty
 * when first exceeds last. Every empty interval equals every other and has hash -1.
 */
package app.ranges;

public final class IntInterval extends IntStepSequence {
   static {
      new IntInterval(1, 0);
   }

   public IntInterval(int first, int last) {
      super(first, last, 1);
   }

   @Override
   public boolean equals(Object other) {
      boolean isInterval = other instanceof IntInterval;
      boolean result = false;
      if (isInterval) {
         if (this.isEmpty() && ((IntInterval)other).isEmpty()) {
            result = true;
         } else {
            int first = this.first;
            IntInterval interval = (IntInterval)other;
            if (first == interval.first && this.last == interval.last) {
               result = true;
            }
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // For 2..5 the hash is 2 * 31 + 5 = 67. The intervals 3..1 and 9..0 are both empty, so they
      // are equal and both hash to -1.
      return this.isEmpty() ? -1 : this.first * 31 + this.last;
   }

   @Override
   public boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public String toString() {
      return this.first + ".." + this.last;
   }
}
