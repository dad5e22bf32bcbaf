package app.network;

import app.vpn.client.core.model.AdConfig;
import app.vpn.client.core.model.ApiResponse;

import com.google.gson.reflect.TypeToken;

/**
 * A subclass keeps the generic type at runtime, so Gson can parse the nested AdConfig and not a
 * raw map.
 */
public final class AdConfigTypeToken extends TypeToken<ApiResponse<AdConfig>> {
}
