package com.google.android.aio.bean;

/**
 * The charger library's settings (AdManager.init): the app, the slot of each screen, and whether
 * the screens are locked or paused. The Charger service gets it as JSON.
 */
public class AdConfig {
    private String appId;
    private String channel;
    private String productId;
    private String chargerSlotId;
    private String lockerSlotId;
    private String defenderSlotId;
    private String notificationSlotId;
    private boolean adLocked;
    private boolean adPaused;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getChargerSlotId() {
        return chargerSlotId;
    }

    public void setChargerSlotId(String chargerSlotId) {
        this.chargerSlotId = chargerSlotId;
    }

    public String getLockerSlotId() {
        return lockerSlotId;
    }

    public void setLockerSlotId(String lockerSlotId) {
        this.lockerSlotId = lockerSlotId;
    }

    public String getDefenderSlotId() {
        return defenderSlotId;
    }

    public void setDefenderSlotId(String defenderSlotId) {
        this.defenderSlotId = defenderSlotId;
    }

    public String getNotificationSlotId() {
        return notificationSlotId;
    }

    public void setNotificationSlotId(String notificationSlotId) {
        this.notificationSlotId = notificationSlotId;
    }

    public boolean isAdLocked() {
        return adLocked;
    }

    public void setAdLocked(boolean adLocked) {
        this.adLocked = adLocked;
    }

    public boolean isAdPaused() {
        return adPaused;
    }

    public void setAdPaused(boolean adPaused) {
        this.adPaused = adPaused;
    }
}
