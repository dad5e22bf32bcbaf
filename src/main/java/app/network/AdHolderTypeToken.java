package app.network;

import ads.config.AdHolderEntity;
import ads.config.Entity;

import com.google.gson.reflect.TypeToken;

/**
 * A subclass keeps the generic type at runtime, so Gson can parse the nested AdHolderEntity.
 */
public final class AdHolderTypeToken extends TypeToken<Entity<AdHolderEntity>> {
}
