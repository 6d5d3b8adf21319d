/*
 * Feeds one source's emissions into a CombinedLiveData: indexes 0 to 2 select the first three
 * slots, and any other index selects the fourth. Each change stores the value in its slot, then
 * calls the combiner with it and the other three remembered values and sets the result, so the
 * owner emits on every change from any source.
 */
package app.media;

import androidx.lifecycle.Observer;

public final class SourceObserver implements Observer {
   /**
    * Slot position given by CombinedLiveData's constructor, fixed for this observer's life.
    */
   public final int index;
   public final CombinedLiveData owner;

   public SourceObserver(CombinedLiveData owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.index) {
      case 0:
         CombinedLiveData combined = owner;
         // The slot is written before combining so that later emissions from other sources use
         // this value.
         combined.firstValue = value;
         combined.setValue(combined.combiner.invoke(value, combined.secondValue, combined.thirdValue, combined.fourthValue));
         break;
      case 1:
         combined = owner;
         combined.secondValue = value;
         combined.setValue(combined.combiner.invoke(combined.firstValue, value, combined.thirdValue, combined.fourthValue));
         break;
      case 2:
         combined = owner;
         combined.thirdValue = value;
         combined.setValue(combined.combiner.invoke(combined.firstValue, combined.secondValue, value, combined.fourthValue));
         break;
      default:
         combined = owner;
         combined.fourthValue = value;
         combined.setValue(combined.combiner.invoke(combined.firstValue, combined.secondValue, combined.thirdValue, value));
      }

   }
}
