// Stand-in for the VPN library's connection type (com.freetech.vpn.data.VpnType).
package com.freetech.vpn.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap");

    private final String identifier;

    VpnType(String identifier) {
        this.identifier = identifier;
    }

    /** The type with this identifier, or null when none has it. */
    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        return null;
    }
}
