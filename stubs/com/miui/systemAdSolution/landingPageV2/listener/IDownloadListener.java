// Stand-in for the Xiaomi landing page service's download listener binder interface.
package com.miui.systemAdSolution.landingPageV2.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Neither Stub nor Proxy here declares listener methods or overrides onTransact, so, unlike
 * AIDL-generated code, no listener call is dispatched.
 */
public interface IDownloadListener extends IInterface {
    abstract class Stub extends Binder implements IDownloadListener {
        public static final String DESCRIPTOR = "com.miui.systemAdSolution.landingPageV2.listener.IDownloadListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDownloadListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadListener) {
                return (IDownloadListener) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements IDownloadListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
