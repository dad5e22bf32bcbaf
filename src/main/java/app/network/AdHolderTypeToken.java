package app.network;

import app.vpn.client.core.model.AdHolder;
import app.vpn.client.core.model.ApiResponse;

import com.google.gson.reflect.TypeToken;

/**
 * A subclass keeps the generic type at runtime, so Gson can parse the nested AdHolder.
 */
public final class AdHolderTypeToken extends TypeToken<ApiResponse<AdHolder>> {
}
