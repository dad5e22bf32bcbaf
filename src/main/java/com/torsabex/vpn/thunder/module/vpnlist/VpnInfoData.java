package com.torsabex.vpn.thunder.module.vpnlist;

/**
 * One list row. The first row, id 0 with no vpn, is the auto-connect entry built in toTranslate.
 */
public final class VpnInfoData {
    private final int id;
    private final String icon;
    private final String title;
    /**
     * For server rows this holds the city.
     */
    private String desc;
    private final String vpn;
    /**
     * A value of -1 means not pinged yet, and the row then shows empty ping text.
     */
    private int ping;

    public VpnInfoData(int id2, String icon2, String title2, String desc2, String vpn2, int ping2) {
        this.id = id2;
        this.icon = icon2;
        this.title = title2;
        this.desc = desc2;
        this.vpn = vpn2;
        this.ping = ping2;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getVpn() {
        return this.vpn;
    }

    public final int getPing() {
        return this.ping;
    }

    public final void setPing(int i) {
        this.ping = i;
    }

    public final void setDesc(String str) {
        this.desc = str;
    }
}
