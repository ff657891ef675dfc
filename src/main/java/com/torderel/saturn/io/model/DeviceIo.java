/*
 * Request body wrapper: the caller fills a DeviceItem through its setters and sets it on a
 * DeviceIo. Only registerId and userId have getters; nothing here reads the other seven fields
 * back.
 */
package com.torderel.saturn.io.model;

/**
 * Body of gooda/v1/msg.mobile.push.json: the push client id of this device and who uses it, under
 * "mobileDevicesRequest".
 */
public class DeviceIo {

    /**
     * Null until set; the wrapper has no other field.
     */
    private DeviceItem mobileDevicesRequest;

    public DeviceItem getMobileDevicesRequest() {
        return mobileDevicesRequest;
    }

    public void setMobileDevicesRequest(DeviceItem mobileDevicesRequest) {
        this.mobileDevicesRequest = mobileDevicesRequest;
    }

    /**
     * userId is a long here while User.id is a String, so a caller must parse the id before
     * setting it; for example, User.GUEST_ID "0" becomes 0L.
     */
    public static class DeviceItem {
        private String registerId;
        /**
         * Defaults to 0 when never set.
         */
        private long userId;
        private String deviceId;
        private String manufacturer;
        private String model;
        private String os;
        private String osVersion;
        private String appType;
        private String appVersion;

        public String getRegisterId() {
            return registerId;
        }

        public void setRegisterId(String registerId) {
            this.registerId = registerId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }
}
