/*
 * Holds one row of the server list: a fixed id, icon, title and address, plus a description and
 * latency that can change after creation.
 */
package com.torsabex.vpn.thunder.module.vpnlist;

public final class VpnInfoData {
    private final int id;
    private final String icon;
    private final String title;
    private String desc;
    /**
     * Null for the auto-connect row, which the ping task skips.
     */
    private final String vpn;
    /**
     * Latency in milliseconds, where -1 means not measured; the list shows nothing for -1.
     */
    private int ping;

    public VpnInfoData(int id, String icon, String title, String desc, String vpn, int ping) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.vpn = vpn;
        this.ping = ping;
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

    public final void setPing(int ping) {
        this.ping = ping;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }
}
