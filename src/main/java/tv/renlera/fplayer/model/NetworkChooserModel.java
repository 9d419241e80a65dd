package tv.renlera.fplayer.model;

import java.io.Serializable;

/**
 * A server found on the local network, handed to the settings screen to prefill a new SMB entry.
 */
public class NetworkChooserModel implements Serializable {
    private final String displayName;
    private final String hostIpAddress;

    public NetworkChooserModel(String displayName, String hostIpAddress) {
        this.displayName = displayName;
        this.hostIpAddress = hostIpAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHostIpAddress() {
        return hostIpAddress;
    }
}
