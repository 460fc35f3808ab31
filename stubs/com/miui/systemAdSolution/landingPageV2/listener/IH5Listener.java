// Stand-in for the Xiaomi landing page service's H5 page listener binder interface.
package com.miui.systemAdSolution.landingPageV2.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub and Proxy here lack onTransact and listener methods, so, unlike AIDL-generated code, no
 * listener call gets dispatched.
 */
public interface IH5Listener extends IInterface {
    abstract class Stub extends Binder implements IH5Listener {
        public static final String DESCRIPTOR = "com.miui.systemAdSolution.landingPageV2.listener.IH5Listener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IH5Listener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IH5Listener) {
                return (IH5Listener) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements IH5Listener {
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
