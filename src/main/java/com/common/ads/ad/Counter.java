/*
 * Tallies ad requests, loads, shows and clicks per position and platform in one static map keyed
 * "position:platform", alongside a yyyyMMdd date. create hands out listeners that increment the
 * map's AdData. The two availability checks sum one platform's entries against its show and click
 * caps. save, load and reset move the date and map to and from a file named AdData in the external
 * cache directory. All state is static, so every caller shares one set of counts.
 */
package com.common.ads.ad;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * 广告统计
 */
public final class Counter {
    public static final String Facebook = "FB";
    public static final String Google = "GG";
    /**
     * INSTANCE must stay above date: the date initializer calls INSTANCE.now(), which would throw
     * NullPointerException if INSTANCE were still null.
     */
    public static final Counter INSTANCE = new Counter();
    private static Map<String/*位置KEY*/, AdData> counter = new LinkedHashMap<>();
    private static int date = INSTANCE.now();//yyyyMMdd
    /**
     * The caps start at Integer.MAX_VALUE, so no limit applies until a setter lowers them.
     */
    private static int show_count_max = Integer.MAX_VALUE;
    private static int click_count_max = Integer.MAX_VALUE;
    private static int show_count_max_fb = Integer.MAX_VALUE;
    private static int click_count_max_fb = Integer.MAX_VALUE;
    /**
     * Deserialization resolves every class descriptor in the stream, including superclasses, so
     * Number (above Integer) and HashMap (above LinkedHashMap) must be listed next to the types
     * that save writes.
     */
    private static final Set<String> SAVED_TYPES = new HashSet<>(Arrays.asList(
            "kotlin.Pair",
            "java.lang.Integer",
            "java.lang.Number",
            "java.lang.String",
            "java.util.HashMap",
            "java.util.LinkedHashMap",
            AdData.class.getName()));

    private Counter() {}

    public final StatisticListener create(String position, String platform) {
        // For example, create("home", Facebook) gives the key "home:FB", which isFbAdAvailable
        // counts; a platform string other than FB or GG is counted by neither check.
        String key = position + ":" + platform;
        AdData data = counter.get(key);
        if (data == null) {
            data = new AdData(position, platform, 0, 0, 0, 0);
            INSTANCE.getCounter().put(key, data);
        }
        // The listener holds the AdData object itself, so its increments land in whatever object
        // was in the map when create ran, even after setCounter, load or reset swap the map.
        final AdData finalData = data;
        return new StatisticListener() {
            @Override
            public void onRequest() {
                finalData.setRequest(finalData.getRequest() + 1);
            }

            @Override
            public void onLoad() {
                finalData.setLoad(finalData.getLoad() + 1);
            }

            @Override
            public void onShow() {
                finalData.setShow(finalData.getShow() + 1);
            }

            @Override
            public void onClick() {
                finalData.setClick(finalData.getClick() + 1);
            }
        };
    }

    public final int getClick_count_max() {
        return click_count_max;
    }

    public final int getClick_count_max_fb() {
        return click_count_max_fb;
    }

    public final Map<String, AdData> getCounter() {
        return counter;
    }

    public final int getDate() {
        return date;
    }

    public final int getShow_count_max() {
        return show_count_max;
    }

    public final int getShow_count_max_fb() {
        return show_count_max_fb;
    }

    /**
     * True only while the summed shows and the summed clicks of keys ending in ":FB" stay below
     * the FB caps; clicks are summed only once shows pass.
     */
    public final boolean isFbAdAvailable() {
        Map<String, AdData> fbData = new LinkedHashMap<>();
        for (Map.Entry<String, AdData> entry : counter.entrySet()) {
            if (entry.getKey().endsWith(":FB")) {
                fbData.put(entry.getKey(), entry.getValue());
            }
        }
        int show = 0;
        for (AdData data : fbData.values()) {
            show += data.getShow();
        }
        // Example: with show_count_max_fb at 10 and two FB entries showing 6 and 4, the sum of 10
        // reaches the cap and false is returned before any clicks are read.
        if (show >= show_count_max_fb) {
            return false;
        }
        int click = 0;
        for (AdData data : fbData.values()) {
            click += data.getClick();
        }
        return click < click_count_max_fb;
    }

    /**
     * Same rule as isFbAdAvailable, with keys ending in ":GG" and the non-FB caps.
     */
    public final boolean isGgAdAvailable() {
        Map<String, AdData> ggData = new LinkedHashMap<>();
        for (Map.Entry<String, AdData> entry : counter.entrySet()) {
            if (entry.getKey().endsWith(":GG")) {
                ggData.put(entry.getKey(), entry.getValue());
            }
        }
        int show = 0;
        for (AdData data : ggData.values()) {
            show += data.getShow();
        }
        if (show >= show_count_max) {
            return false;
        }
        int click = 0;
        for (AdData data : ggData.values()) {
            click += data.getClick();
        }
        return click < click_count_max;
    }

    @SuppressWarnings("unchecked")
    public final void load(Context context) {
        try {
            File file = new File(context.getExternalCacheDir(), "AdData");
            if (!file.exists()) {
                return;
            }
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Any class outside SAVED_TYPES stops the read with InvalidClassException,
                    // which sneakyThrow passes on to the caller unchecked.
                    if (!SAVED_TYPES.contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in saved ad data");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object saved;
            try {
                saved = ois.readObject();
            } finally {
                // The stream is closed even when readObject fails.
                ois.close();
            }
            // A missing file returns early above and keeps the in-memory state. Here the saved
            // pair must hold a Number date first and the map second; any other shape throws
            // ClassCastException.
            if (saved != null) {
                Pair<?, ?> pair = (Pair<?, ?>) saved;
                INSTANCE.setDate(((Number) pair.getFirst()).intValue());
                INSTANCE.setCounter((Map<String, AdData>) pair.getSecond());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int now() {
        String data = new SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                .format(Calendar.getInstance().getTimeInMillis());
        // The pattern yields eight digits, at most 99991231, which fits in an int.
        return Integer.parseInt(data);
    }

    public final void reset(Context context) {
        // The new map and date are assigned before save runs, so the file records the cleared
        // state.
        counter = new LinkedHashMap<>();
        date = now();
        save(context);
    }

    public final void save(Context context) {
        try {
            File file = new File(context.getExternalCacheDir(), "AdData");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                // The int date is boxed to Integer, one of the types that load accepts.
                out.writeObject(new Pair<>(date, counter));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setClick_count_max(int click_count_max) {
        Counter.click_count_max = click_count_max;
    }

    public final void setClick_count_max_fb(int click_count_max_fb) {
        Counter.click_count_max_fb = click_count_max_fb;
    }

    public final void setCounter(Map<String, AdData> counter) {
        Counter.counter = counter;
    }

    public final void setDate(int date) {
        Counter.date = date;
    }

    public final void setShow_count_max(int show_count_max) {
        Counter.show_count_max = show_count_max;
    }

    public final void setShow_count_max_fb(int show_count_max_fb) {
        Counter.show_count_max_fb = show_count_max_fb;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees that path end; T is inferred
        // as RuntimeException, which lets checked exceptions pass without being declared.
        throw (T) thrown;
    }
}
