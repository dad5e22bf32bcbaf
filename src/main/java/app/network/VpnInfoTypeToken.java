/*
 * Gson type token that keeps Entity<VpnInfo> at runtime so the nested VpnInfo is parsed.
 */
package app.network;

import ads.config.Entity;
import ads.config.VpnInfo;

import com.google.gson.reflect.TypeToken;

public final class VpnInfoTypeToken extends TypeToken<Entity<VpnInfo>> {
}
