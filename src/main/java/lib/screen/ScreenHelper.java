/*
 * Looks up the platform's status bar dimension resource by name and converts it to pixels for the
 * given context.
 */
package lib.screen;

import android.content.Context;

public class ScreenHelper {

    // 状态栏高度，取不到时为0
    public static int getSystemBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
