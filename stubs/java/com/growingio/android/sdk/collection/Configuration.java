/* Stand-in for GrowingIO's analytics SDK (not served): holds the settings, sends nothing. */
package com.growingio.android.sdk.collection;

public class Configuration {
    String channel;

    /**
     * Turns nothing on here, unlike the SDK.
     */
    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
