package app.registry;

import cache.ClassKey;
import collection.IndexedMap;
import core.PathStep;
import core.ResourcePath;
import transcode.DefaultTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class RegistryConfig {
    /**
     * One Object-typed placeholder path shared by all instances, built once when the class loads.
     */
    public static final ResourcePath<?, ?, ?> EMPTY_LOAD_PATH;
    /**
     * Cache of load paths, keyed by ClassKey.
     */
    public final IndexedMap<ClassKey, ResourcePath<?, ?, ?>> loadPathCache = new IndexedMap<>();

    public final AtomicReference<ClassKey> key = new AtomicReference<>();

    static {
        // Object-typed path holding a single step with no decoders
        Class<Object> cls = Object.class;
        EMPTY_LOAD_PATH = new ResourcePath<>(cls, cls, cls, Collections.singletonList(new PathStep(cls, cls, cls, Collections.emptyList(), new DefaultTranscoder(), null)), null);
    }
}
