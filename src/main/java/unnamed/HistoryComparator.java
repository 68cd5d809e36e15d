package unnamed;

import com.android.notificationlibrary.HistoryBean;

import java.util.Comparator;

/**
 * Orders history newest first by descending post time. Equal values compare as 0.
 */
public class HistoryComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        HistoryBean a = (HistoryBean) lhs;
        HistoryBean b = (HistoryBean) rhs;
        if (a.postTime == b.postTime) {
            return 0;
        }
        if (a.postTime - b.postTime >= 0) {
            return -1;
        } else {
            return 1;
        }
    }

}
