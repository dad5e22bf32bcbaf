/*
 * Serializable record of one ad slot's counts. Code and channel fix the slot, while request, load,
 * show and click are mutable tallies that Counter's listeners raise and that Counter saves inside
 * its stored pair.
 */
package com.common.ads.ad;

import java.io.Serializable;

public final class AdData implements Serializable {
    //广告ID
    private final String code;
    //平台
    private final String channel;
    //请求
    private int request;
    //加载成功
    private int load;
    //有效展示
    private int show;
    //有效点击
    private int click;

    /**
     * Counter passes the position as code, the platform as channel and zeros for all four counts;
     * no value is checked.
     */
    public AdData(String code, String channel, int request, int load, int show, int click) {
        this.code = code;
        this.channel = channel;
        this.request = request;
        this.load = load;
        this.show = show;
        this.click = click;
    }

    public final String getChannel() {
        return channel;
    }

    public final int getClick() {
        return click;
    }

    public final String getCode() {
        return code;
    }

    public final int getLoad() {
        return load;
    }

    public final int getRequest() {
        return request;
    }

    public final int getShow() {
        return show;
    }

    public final void setClick(int click) {
        this.click = click;
    }

    public final void setLoad(int load) {
        this.load = load;
    }

    public final void setRequest(int request) {
        this.request = request;
    }

    public final void setShow(int show) {
        this.show = show;
    }
}
