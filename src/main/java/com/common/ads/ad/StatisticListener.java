/*
 * Listeners that Counter.create returns for the same position and platform add to one shared
 * record.
 */
package com.common.ads.ad;

/** Counts one ad position's requests, loads, shows and clicks (see Counter.create). */
public interface StatisticListener {
    void onRequest();

    void onLoad();

    void onShow();

    void onClick();
}
