/*
 * Cleans the checked entries of a given junk list on a background thread: it sums their sizes and
 * reports that total, then cleans each one and reports the size left after it, and at the end
 * clears the list and reports CLEAN_JUNK done.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.JunkType;

public class JunkCleanTask extends CallbackTask {

    /**
     * The caller's list itself is kept and cleared at the end, so the caller sees it empty
     * afterward.
     */
    private List<BaseJunkInfo> junkList;

    public JunkCleanTask(List<BaseJunkInfo> junkList, JunkCleanListener callback, Context context){
        super(callback,context);
        this.junkList =junkList;
    }

    protected Void cleanJunk(Void... params) {
        long   totalSize=0;
        for(BaseJunkInfo info: junkList){
            if(info.isChecked()){
                totalSize+=info.getSize();
            }
        }
        reportTotalSize(totalSize);
        // Subtracted before each clean, so the reported value is what remains after that entry:
        // checked sizes 300 and 200 give a total of 500, then reports of 200 and 0.
        long remainSize=totalSize;
        for(BaseJunkInfo info: junkList){
            if(isCancelled()) break;
            if(!info.isChecked()) continue;
            remainSize-=info.getSize();
            if(info!=null){
                info.clean();
                reportCleanProgress(JunkType.CLEAN_JUNK,totalSize,remainSize);
            }else{
               break;
            }

        }
        // Cleared even when the loop ended by cancellation, so unprocessed entries are dropped as
        // well.
        junkList.clear();
        reportTypeDone(JunkType.CLEAN_JUNK);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return cleanJunk((Void[]) params);
    }
}
