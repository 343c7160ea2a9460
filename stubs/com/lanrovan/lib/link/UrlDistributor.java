/*
 * Stand-in for the maker's link library (com.lanrovan.lib.link), which is not served:
 * the processors by URL scheme. A URL goes to the first registered processor that takes its
 * scheme; a processor registered with a name takes only URLs whose host is that name
 * (e.g. lanrovan://handleNotification).
 */
package com.lanrovan.lib.link;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UrlDistributor {
    private static final List<Entry> ENTRIES = new CopyOnWriteArrayList<>();

    public static void register(Processor processor, String name, String... schemes) {
        ENTRIES.add(new Entry(processor, name, Arrays.asList(schemes)));
    }

    public static boolean canDistribute(String url) {
        return getProcessor(url) != null;
    }

    /** The processor that takes the URL, or null. */
    public static Processor getProcessor(String url) {
        Uri uri = Uri.parse(url);
        for (Entry entry : ENTRIES) {
            if (entry.schemes.contains(uri.getScheme()) && (entry.name == null || entry.name.equals(uri.getHost()))) {
                return entry.processor;
            }
        }
        return null;
    }

    private static class Entry {
        final Processor processor;
        final String name;
        final List<String> schemes;

        Entry(Processor processor, String name, List<String> schemes) {
            this.processor = processor;
            this.name = name;
            this.schemes = schemes;
        }
    }
}
