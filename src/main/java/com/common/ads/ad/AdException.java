/*
 * A checked exception, but the ad classes hand it to listeners instead of throwing it.
 */
package com.common.ads.ad;

/** A failed ad load, with the ad network's message. */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
