// Stand-in for the comScore analytics configuration: keeps what the app sets.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters only store into public fields, unchecked; nothing here acts on the values.
 */
public class Configuration {
    public final List<PublisherConfiguration> clients = new ArrayList<>();
    public String applicationName;
    public int usagePropertiesAutoUpdateMode;
    public int usagePropertiesAutoUpdateInterval;

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public void setApplicationName(String name) {
        applicationName = name;
    }

    public void setUsagePropertiesAutoUpdateMode(int mode) {
        usagePropertiesAutoUpdateMode = mode;
    }

    public void setUsagePropertiesAutoUpdateInterval(int seconds) {
        usagePropertiesAutoUpdateInterval = seconds;
    }
}
