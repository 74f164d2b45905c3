/*
 * Holds shared state for load-path lookups: a constant empty load path, a per-instance ArrayMap
 * cache of load paths keyed by MultiClassKey, and an atomic reference to a single key.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class RegistryConfig {
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH;
    /**
     * Cache of load paths, keyed by MultiClassKey.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();

    /**
     * Holds at most one key at a time and starts as null.
     */
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    static {
        // Object-typed path holding a single step with no decoders
        Class<Object> cls = Object.class;
        EMPTY_LOAD_PATH = new LoadPath<>(cls, cls, cls, Collections.singletonList(new DecodePath(cls, cls, cls, Collections.emptyList(), new UnitTranscoder(), null)), null);
    }
}
