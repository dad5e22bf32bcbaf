package app.network;

import app.vpn.client.core.model.ApiResponse;
import app.vpn.client.core.model.VpnServer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A subclass keeps the generic list type at runtime, so Gson builds VpnServer elements and not
 * maps.
 */
public final class VpnInfoListTypeToken extends TypeToken<ApiResponse<List<? extends VpnServer>>> {
}
