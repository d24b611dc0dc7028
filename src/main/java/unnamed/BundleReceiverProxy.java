/*
 * Client-side binder proxy for a remote bundle receiver: send writes the Bundle into a request
 * parcel and transacts it with code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderProxyBase implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 3);
    }

    @Override
    public final void send(Bundle bundle) {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeParcelable(parcel, bundle);
        transact(parcel, 1);
    }
}
