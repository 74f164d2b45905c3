/*
 * Yields ints from start toward end in fixed steps, counting up for a positive step and down
 * otherwise. If start already lies past end, the iterator begins empty and the first nextInt
 * throws.
 */
package app.ranges;

import java.util.NoSuchElementException;

import app.collections.IntValueIterator;

public final class IntStepIterator extends IntValueIterator {
   public final int end;
   public boolean hasNextValue;
   public int nextValue;
   public final int step;

   public IntStepIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      boolean hasValues;
      if (step > 0) {
         if (start <= end) {
            hasValues = true;
         } else {
            hasValues = false;
         }
      } else {
         if (start >= end) {
            hasValues = true;
         } else {
            hasValues = false;
         }
      }

      this.hasNextValue = hasValues;
      int first;
      if (!this.hasNextValue) {
         first = end;
      } else {
         first = start;
      }

      this.nextValue = first;
   }

   @Override
   public int nextInt() {
      int value = this.nextValue;
      // Iteration stops only on an exact match with end, so end must be reachable from start in
      // whole steps. With start 1, end 5 and step 2 it returns 1, 3 and 5, then clears
      // hasNextValue.
      if (value == this.end) {
         if (!this.hasNextValue) {
            throw new NoSuchElementException();
         }

         this.hasNextValue = false;
      } else {
         this.nextValue += this.step;
      }

      return value;
   }

   @Override
   public boolean hasNext() {
      return this.hasNextValue;
   }
}
