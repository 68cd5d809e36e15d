package unnamed;

import kiwi.myapplication.core.activity.VirusCompleteActivity;

public class VirusCompleteCallback implements VirusCompleteActivity.OnItemHandledListener {
   final VirusCompleteActivity activity;
   final int progress;

   /**
    * The progress value is fixed at construction and passed to handleItem on every call.
    */
   public VirusCompleteCallback(VirusCompleteActivity activity, int progress) {
      this.activity = activity;
      this.progress = progress;
   }

   @Override
   public void onItemHandled() {
      VirusCompleteActivity.handleItem(this.activity, this.progress);
   }
}
