/*
 * Logs the Mimo SDK start-up result at verbose level, with the code and message on failure.
 */
package app.ads;

import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;

public class MimoInitCallback implements MimoSdk.InitCallback {

    @Override
    public void success() {
        Log.v("mimoDEMO", "init success");
    }

    @Override
    public void fail(int code, String msg) {
        Log.v("mimoDEMO", "init fail" + code + msg);
    }
}
