/*
 * Runs tasks on one shared background HandlerThread that is started on the first post and kept for
 * later posts. post lets any exception from starting the thread or posting reach the caller.
 * postDelayed catches such exceptions and logs their message.
 */
package com.xiaomi.onetrack.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.xiaomi.onetrack.util.LogUtil;

import mimo_1011.text.codec.StringDecoder;

public class TaskDispatcher {

    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static String handlerName = StringDecoder.decode(new byte[]{}, "");
    private static volatile Handler handler = null;

    // Lazily starts the background thread that runs posted tasks
    private static void initHandler() {
        // The handler field is volatile, so a caller that sees it non-null also sees a fully built
        // Handler. The inner check stops two racing callers from each starting a thread.
        if (handler == null) {
            synchronized (TaskDispatcher.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread(handlerName);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        initHandler();
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        try {
            initHandler();
            // The delay is in milliseconds from now.
            handler.postDelayed(runnable, delay);
        } catch (Throwable e) {
            // getMessage may be null, and a null message is passed to the log as is.
            String msg = e.getMessage();
            LogUtil.error(TAG, msg);
        }
    }
}
