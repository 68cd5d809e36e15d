package unnamed;

import kiwi.myapplication.core.activity.VirusCompleteActivity;

public class VirusCompleteCallback implements VirusCompleteActivity.OnItemHandledListener {
   final VirusCompleteActivity activity;
   final int position;

   /**
    * The position is fixed at construction and passed to handleItem on every call.
    */
   public VirusCompleteCallback(VirusCompleteActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onItemHandled() {
      VirusCompleteActivity.handleItem(this.activity, this.position);
   }
}
