/*
 * Queued request that asks the measurement client's service for user properties matching a package
 * and a property name, optionally including internal ones, and reports them to a bundle receiver.
 */
package unnamed;

import java.util.Objects;

public final class GetUserPropertiesTask extends MeasurementTask {
    public final BundleResultReceiver callback;
    public final boolean includeInternal;
    public final String packageName;
    public final String propertyName;
    public final MeasurementClient measurementService;

    public GetUserPropertiesTask(MeasurementClient measurementService, String str, String str2, boolean z, BundleResultReceiver receiver) {
        this.packageName = str;
        this.propertyName = str2;
        this.includeInternal = z;
        this.callback = receiver;
        Objects.requireNonNull(measurementService);
        this.measurementService = measurementService;
        super(measurementService, true);
    }

    @Override
    public final void execute() {
        MeasurementService service = this.measurementService.service;
        RoomDbUtil.checkNotNull(service);
        service.getUserProperties(this.packageName, this.propertyName, this.includeInternal, this.callback);
    }

    @Override
    public final void abort() {
        // On abort the receiver gets a null bundle, so a caller waiting on it still gets a reply.
        this.callback.send(null);
    }
}
