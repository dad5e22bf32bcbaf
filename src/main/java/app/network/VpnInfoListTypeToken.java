package app.network;

import ads.config.Entity;
import ads.config.ServerInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A subclass keeps the generic list type at runtime, so Gson builds ServerInfo elements and not
 * maps.
 */
public final class VpnInfoListTypeToken extends TypeToken<Entity<List<? extends ServerInfo>>> {
}
