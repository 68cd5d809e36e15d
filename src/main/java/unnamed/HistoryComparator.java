package unnamed;

import com.android.notificationlibrary.HistoryBean;

import java.util.Comparator;

/**
 * Orders history newest first by descending data. Equal values compare as 0.
 */
public class HistoryComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        HistoryBean a = (HistoryBean) lhs;
        HistoryBean b = (HistoryBean) rhs;
        if (a.data == b.data) {
            return 0;
        }
        if (a.data - b.data >= 0) {
            return -1;
        } else {
            return 1;
        }
    }

}
