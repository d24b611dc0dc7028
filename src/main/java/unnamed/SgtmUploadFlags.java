/*
 * Declares one boolean feature flag, false by default, made through FlagFactory.
 */
package unnamed;

public final class SgtmUploadFlags {
    public static final FeatureFlag uploadOnBackgroundedFlag = FlagFactory.INSTANCE.createFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
