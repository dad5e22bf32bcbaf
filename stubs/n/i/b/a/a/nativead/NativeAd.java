// Stand-in for the Google Mobile Ads SDK: a loaded native ad, its texts derived from its unit id.
package n.i.b.a.a.nativead;

public final class NativeAd {
    private final String adUnitId;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Advertiser " + adUnitId;
    }

    public String getBody() {
        return "Sponsored message for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open " + adUnitId;
    }
}
