package app.vpn.main;

import java.util.Map;

import o.d;
import o.l.g;

public final class CountryRouting {
    public static final CountryRouting INSTANCE = new CountryRouting();
    public static final Map<String, String> countryRegions;
    static {
        // Maps each country code to the region code used for it, for example "PK" to "SG" and "FR"
        // to "GB". Codes missing from this table get null from get().
        countryRegions = g.h(new d("AF", "DE"), new d("DZ", "GB"), new d("AU", "AU"), new d("BD", "SG"), new d("BO", "US"),
                new d("BR", "US"), new d("KH", "SG"), new d("CM", "GB"), new d("CN", "JP"), new d("CO", "US"),
                new d("KT", "GB"), new d("EC", "US"), new d("EG", "DE"), new d("ET", "US"), new d("FR", "GB"),
                new d("DE", "US"), new d("IN","SG"), new d("ID", "SG"), new d("IR", "DE"), new d("IQ", "DE"),
                new d("JP", "JP"), new d("JO", "DE"), new d("LA", "SG"), new d("LB", "GB"), new d("LY", "DE"),
                new d("MY", "SG"), new d("MX", "US"), new d("MN", "SG"), new d("MA", "GB"), new d("MM", "SG"),
                new d("NP", "SG"), new d("NG", "GB"), new d("OM", "SG"), new d("PK", "SG"), new d("BL", "DE"),
                new d("PH", "SG"), new d("QA", "SG"), new d("SA", "DE"), new d("SG", "SG"), new d("LK", "SG"),
                new d("SY", "DE"), new d("TH", "SG"), new d("TN", "DE"), new d("TR", "DE"), new d("UA", "DE"),
                new d("AE", "SG"), new d("GB", "US"), new d("US", "US"), new d("VE", "US"), new d("VN", "SG"),
                new d("YE", "US"));
    }
}
