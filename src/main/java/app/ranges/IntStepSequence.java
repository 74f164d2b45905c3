package app.ranges;

/**
 * Int values from first toward last in steps of step.
 */
public class IntStepSequence {
   public final int first;
   public final int last;
   public final int step;

   public IntStepSequence(int first, int last, int step) {
      this.first = first;
      this.last = last;
      this.step = step;
   }

   /**
    * True when step points away from last, so no value is reached.
    */
   public boolean isEmpty() {
      return this.step > 0 ? this.first > this.last : this.first < this.last;
   }
}
