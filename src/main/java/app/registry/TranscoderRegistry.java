/*
 * Groups resource transcoders into named buckets and finds the resource classes that can be
 * reached from a data class. keys keeps bucket names in first-insertion order, and
 * findResourceClasses walks the buckets in that order. Results therefore follow bucket order, then
 * entry order within each bucket. getOrAddEntries creates a bucket on first use and returns its
 * live list so callers can append to it.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class TranscoderRegistry {
    public final List<String> keys = new ArrayList();
    public final Map<String, List<Entry<?, ?>>> transcoders = new HashMap();

    public static class Entry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> cls, Class<R> target, ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = cls;
            this.resourceClass = target;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> cls, Class<?> target) {
            // Example: an entry with dataClass Bitmap and resourceClass BitmapDrawable matches a
            // request for (Bitmap, Drawable), but not one for (Object, Drawable).
            return this.dataClass.isAssignableFrom(cls) && target.isAssignableFrom(this.resourceClass);
        }
    }

    public final synchronized List<Entry<?, ?>> getOrAddEntries(String str) {
        List<Entry<?, ?>> list;
        // This linear contains check keeps keys free of duplicates, so each bucket is walked only
        // once.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        list = this.transcoders.get(str);
        if (list == null) {
            list = new ArrayList<>();
            this.transcoders.put(str, list);
        }
        return list;
    }

    public synchronized <Z, R> List<Class<R>> findResourceClasses(Class<Z> cls, Class<R> target) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.keys) {
            List<Entry<?, ?>> list = this.transcoders.get(str);
            if (list != null) {
                for (Entry entry : list) {
                    // A class produced by several transcoders is added only once.
                    if (entry.matches(cls, target) && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }
        // Returns an empty list, not null, when nothing matches.
        return arrayList;
    }
}
