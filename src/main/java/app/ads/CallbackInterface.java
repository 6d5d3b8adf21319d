/*
 * IPC callback contract delivering a result together with a remote handle.
 */
package app.ads;

import android.os.IInterface;

import wrapping.RemoteHandle;

// Interface for IPC callback
public interface CallbackInterface extends IInterface {
    void onCallback(final RemoteHandle unusedAd, final ResultData result);
}
