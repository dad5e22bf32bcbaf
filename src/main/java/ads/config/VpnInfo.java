/*
 * Holds one VPN server's connection data parsed by Gson from short JSON keys, and turns it into a
 * VpnProfile. The getters and setters only read and write fields. toVpnInfo is the one place where
 * the fields become profile settings.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

import com.freetech.vpn.data.VpnProfile;
import com.freetech.vpn.data.VpnType;

public final class VpnInfo {
    public VpnInfo() {
    }

    @SerializedName("b01")
    private int id;
    @SerializedName("b02")
    private String country;
    /**
     *  ip -> server address
     */
    @SerializedName("b03")
    private String ip;
    @SerializedName("b04")
    private String name;
    @SerializedName("b05")
    private String password;
    @SerializedName("b06")
    private String certificate;

    public final String getCertificate() {
        return certificate;
    }

    public final String getCountry() {
        return country;
    }

    public final int getId() {
        return id;
    }

    public final String getIp() {
        return ip;
    }

    public final String getName() {
        return name;
    }

    public final String getPassword() {
        return password;
    }

    public final void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "VpnInfoEntity(id=" + this.id + ", country=" + this.country + ", ip=" + this.ip + ", name=" + this.name + ", password=" + this.password + ", certificate=" + this.certificate + ')';
    }

    /**
     * Builds a new profile on each call: id stays the id, country becomes the profile name, ip the
     * gateway and name the username, while MTU and type are fixed values not taken from JSON.
     */
    public final VpnProfile toVpnInfo() {
        VpnProfile profile = new VpnProfile();
        profile.setId(id);
        profile.setName(country);
        profile.setGateway(ip);
        profile.setUsername(name);
        profile.setPassword(password);
        // Every profile built here gets 1400 bytes, whatever the server data holds.
        profile.setMTU(1400);
        profile.setVpnType(VpnType.fromIdentifier("ikev2-eap"));
        return profile;
    }
}
