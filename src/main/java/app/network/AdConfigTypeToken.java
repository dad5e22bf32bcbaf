package app.network;

import ads.config.AdConfigEntity;
import ads.config.Entity;

import com.google.gson.reflect.TypeToken;

/**
 * A subclass keeps the generic type at runtime, so Gson can parse the nested AdConfigEntity and not a
 * raw map.
 */
public final class AdConfigTypeToken extends TypeToken<Entity<AdConfigEntity>> {
}
