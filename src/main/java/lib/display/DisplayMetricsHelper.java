/*
 * Reads screen size and density through a context's resources in one static call.
 */
package lib.display;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayMetricsHelper {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
