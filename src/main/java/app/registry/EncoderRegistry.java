/*
 * Holds resource encoders, each tied to the resource class it handles. The lookup returns the
 * first entry whose class is assignable from the requested type, so list order sets priority.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class EncoderRegistry {
    public final List<Entry<?>> encoders = new ArrayList();

    public static final class Entry<T> {
        public final ResourceEncoder<T> encoder;
        public final Class<T> resourceClass;

        public Entry(Class<T> cls, ResourceEncoder<T> encoder) {
            this.resourceClass = cls;
            this.encoder = encoder;
        }
    }

    public synchronized <Z> ResourceEncoder<Z> findEncoder(Class<Z> cls) {
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            Entry entry = this.encoders.get(i);
            // This is a supertype match: an entry for Object matches any request, so an earlier
            // entry wins over a later, more specific one.
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        // Null when no entry matches, so callers must handle that case.
        return null;
    }
}
