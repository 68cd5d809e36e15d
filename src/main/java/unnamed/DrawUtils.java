/*
 * Static helpers for screen size, path building and closing streams without checked errors. The
 * screen sizes and the temporary point come from lazily created static objects that every caller
 * shares, so each result holds only until the next call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.Closeable;

public final class DrawUtils {

    /**
     * Shared by both size getters and refilled from the default display on every call, so the
     * values follow the current display size.
     */
    private static DisplayMetrics displayMetrics;

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
        }
        ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
        }
        ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Builds a cubic curve when both tangent offsets are non-null and non-zero, and a straight
     * line otherwise. Offsets are relative: start (0,0), end (10,0) and both offsets (0,5) give
     * control points (0,5) and (10,5).
     */
    static Path createPath(PointF startValue, PointF endValue, PointF startOutValue, PointF endOutValue) {
        Path path = new Path();
        path.moveTo(startValue.x, startValue.y);
        if (startOutValue != null && startOutValue.length() != 0 && endOutValue != null && endOutValue.length() != 0) {
            path.cubicTo(startValue.x + startOutValue.x, startValue.y + startOutValue.y,
                    endValue.x + endOutValue.x, endValue.y + endOutValue.y,
                    endValue.x, endValue.y);

        } else {
            path.lineTo(endValue.x, endValue.y);
        }
        return path;
    }

    private static PointF tempPoint;

    /**
     * Returns the same PointF on every call, so callers must not keep it across calls.
     */
    static PointF getTempPoint() {
        if (tempPoint == null) {
            tempPoint = new PointF();
        }
        return tempPoint;
    }

    /**
     * Null is ignored. Checked close failures are swallowed, but runtime exceptions still
     * propagate.
     */
    static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

}
