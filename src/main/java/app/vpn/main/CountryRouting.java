/*
 * A fixed lookup from a two-letter code to one of six region codes: DE, GB, AU, SG, US or JP. The
 * table is built once in the static initializer and read through the public static field. INSTANCE
 * holds no state. For example, CN gives JP and FR gives GB, and some codes such as US or SG map to
 * themselves.
 */
package app.vpn.main;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CountryRouting {
    public static final CountryRouting INSTANCE = new CountryRouting();
    /**
     * Map.get returns null for any code outside the 51 listed keys.
     */
    public static final Map<String, String> countryRegions;
    static {
        countryRegions = MapsKt.mapOf(new Pair("AF", "DE"), new Pair("DZ", "GB"), new Pair("AU", "AU"), new Pair("BD", "SG"), new Pair("BO", "US"),
                new Pair("BR", "US"), new Pair("KH", "SG"), new Pair("CM", "GB"), new Pair("CN", "JP"), new Pair("CO", "US"),
                new Pair("KT", "GB"), new Pair("EC", "US"), new Pair("EG", "DE"), new Pair("ET", "US"), new Pair("FR", "GB"),
                new Pair("DE", "US"), new Pair("IN","SG"), new Pair("ID", "SG"), new Pair("IR", "DE"), new Pair("IQ", "DE"),
                new Pair("JP", "JP"), new Pair("JO", "DE"), new Pair("LA", "SG"), new Pair("LB", "GB"), new Pair("LY", "DE"),
                new Pair("MY", "SG"), new Pair("MX", "US"), new Pair("MN", "SG"), new Pair("MA", "GB"), new Pair("MM", "SG"),
                new Pair("NP", "SG"), new Pair("NG", "GB"), new Pair("OM", "SG"), new Pair("PK", "SG"), new Pair("BL", "DE"),
                new Pair("PH", "SG"), new Pair("QA", "SG"), new Pair("SA", "DE"), new Pair("SG", "SG"), new Pair("LK", "SG"),
                new Pair("SY", "DE"), new Pair("TH", "SG"), new Pair("TN", "DE"), new Pair("TR", "DE"), new Pair("UA", "DE"),
                new Pair("AE", "SG"), new Pair("GB", "US"), new Pair("US", "US"), new Pair("VE", "US"), new Pair("VN", "SG"),
                new Pair("YE", "US"));
    }
}
