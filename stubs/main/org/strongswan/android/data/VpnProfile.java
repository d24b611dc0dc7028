/*
 * Stand-in for strongSwan's org.strongswan.android.data.VpnProfile, which is served nowhere.
 * Only what VpnProfileSelectActivity calls: a profile's UUID and its name.
 */
package org.strongswan.android.data;

import java.util.UUID;

public class VpnProfile {
    private final UUID uuid = UUID.randomUUID();
    private final String name;

    public VpnProfile(String name) {
        this.name = name;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
