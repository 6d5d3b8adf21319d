/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) AIDL interface
 * IOpenVPNServiceInternal, which OpenVPNService hands out to bound clients. In-process only.
 */
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {

    /** Ends the connection; returns true when a stop was carried out. */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        public static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder from bindService; null for null or a foreign binder. */
        public static IOpenVPNServiceInternal asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOpenVPNServiceInternal) {
                return (IOpenVPNServiceInternal) local;
            }
            // A binder from another process gives null here, while a generated AIDL stub would
            // wrap it in a proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
