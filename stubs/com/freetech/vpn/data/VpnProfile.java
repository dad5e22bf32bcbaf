// Stand-in for the VPN library's connection profile (com.freetech.vpn.data.VpnProfile).
package com.freetech.vpn.data;

import java.io.Serializable;

public class VpnProfile implements Serializable {
    private long id;
    private String name;
    private String gateway;
    private String username;
    private String password;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * This stub drops the MTU and, below, the VPN type, unlike the VPN library's profile, which
     * stores both for the connection.
     */
    public void setMTU(Integer mtu) {
    }

    public void setVpnType(VpnType vpnType) {
    }
}
