/*
 * A final class with no fields, methods or constructors of its own.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public final class ServerInfo {
    /**
     * Gson uses this no-argument constructor when one exists, so field initializers such as the
     * speed default also run for parsed objects.
     */
    public ServerInfo(){}
    @SerializedName("b01")
    private int id;
    @SerializedName("b02")
    private String country;
    /**
     * Fields without an annotation are matched to JSON keys spelled like the field name.
     */
    private String countryCode;
    private String region;
    @SerializedName("b03")
    private String city;
    private String ipAddr;
    @SerializedName("b05")
    private int speed = Integer.MAX_VALUE;
    private int status;
    private int ratio;
    private String serverName;
    @SerializedName("b04")
    private String icon;

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    public final String getIpAddr() {
        return ipAddr;
    }

    public final int getRatio() {
        return ratio;
    }

    public final String getRegion() {
        return region;
    }

    public final String getServerName() {
        return serverName;
    }

    public final int getSpeed() {
        return speed;
    }

    public final int getStatus() {
        return status;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public final void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
