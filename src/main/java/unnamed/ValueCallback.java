/*
 * Single-method callback that receives one result value, which may be null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface ValueCallback<T>
{
    void onResult(@Nullable T t);
}
