package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import app.cache.PrefValueCallable;
import app.cache.SdkFlagsHolder;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapperProxy;
import app.path.ArcPathOperation;
import app.ranges.IntInterval;
import app.ranges.IntStepIterator;
import app.registry.EncoderRegistry;
import app.registry.TranscoderRegistry;
import app.snackbar.SnackbarActionListener;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.shape.ShapePath;
import com.google.android.material.snackbar.Snackbar;
import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    static final class Enc<T> implements ResourceEncoder<T> {
        public EncodeStrategy getEncodeStrategy(Options o) { return EncodeStrategy.NONE; }
        public boolean encode(Resource<T> r, File f, Options o) { return false; }
    }

    @Test
    public void emptyIntervalsAreAllEqualAndNonEmptyCompareByBounds() {
        assertEquals(new IntInterval(1, 0), new IntInterval(5, 2));
        assertEquals(new IntInterval(1, 0).hashCode(), new IntInterval(5, 2).hashCode());
        assertEquals(new IntInterval(2, 5), new IntInterval(2, 5));
        assertNotEquals(new IntInterval(2, 5), new IntInterval(2, 6));
        assertNotEquals(new IntInterval(2, 5), new IntInterval(5, 2));
    }

    @Test
    public void stepIteratorYieldsUpToEndThenThrows() {
        IntStepIterator it = new IntStepIterator(1, 7, 3);
        assertEquals(1, it.nextInt());
        assertEquals(4, it.nextInt());
        assertEquals(7, it.nextInt());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
        assertFalse(new IntStepIterator(1, 7, -1).hasNext());
        assertFalse(new IntStepIterator(7, 1, 1).hasNext());
    }

    @Test
    public void findEncoderReturnsFirstEntryForClassOrSupertype() {
        Enc<Object> forObject = new Enc<>();
        EncoderRegistry registry = new EncoderRegistry();
        registry.encoders.add(new EncoderRegistry.Entry<>(Integer.class, new Enc<>()));
        registry.encoders.add(new EncoderRegistry.Entry<>(Object.class, forObject));
        registry.encoders.add(new EncoderRegistry.Entry<>(CharSequence.class, new Enc<>()));
        assertSame(forObject, registry.findEncoder(String.class));
        EncoderRegistry unrelated = new EncoderRegistry();
        unrelated.encoders.add(new EncoderRegistry.Entry<>(Integer.class, new Enc<>()));
        assertNull(unrelated.findEncoder(String.class));
    }

    @Test
    public void transcoderKeysKeepFirstAddedOrderAndResourceClassesAreListedOnce() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.getOrAddEntries("b").add(new TranscoderRegistry.Entry<>(Object.class, Integer.class, null));
        registry.getOrAddEntries("a").add(new TranscoderRegistry.Entry<>(Object.class, String.class, null));
        registry.getOrAddEntries("a").add(new TranscoderRegistry.Entry<>(Integer.class, Long.class, null));
        registry.getOrAddEntries("b").add(new TranscoderRegistry.Entry<>(Object.class, String.class, null));
        assertEquals(Arrays.asList("b", "a"), registry.keys);
        assertEquals(Arrays.asList(Integer.class, String.class),
                registry.findResourceClasses(String.class, Object.class));
    }

    @Test
    public void arcCornerRunsFromRadiusOnYAxisToRadiusOnXAxis() {
        ShapePath path = new ShapePath();
        new ArcPathOperation().getCornerPath(path, 90f, 1f, 10f);
        assertEquals(0f, path.startX, 1e-4f);
        assertEquals(10f, path.startY, 1e-4f);
        assertEquals(10f, path.endX, 1e-4f);
        assertEquals(0f, path.endY, 1e-4f);
    }

    @Test
    public void objectWrapperStubAndProxyShareTheDescriptor() {
        String descriptor = "com.google.android.gms.dynamic.IObjectWrapper";
        IObjectWrapper.Stub stub = new IObjectWrapper.Stub();
        assertSame(stub, stub.queryLocalInterface(descriptor));
        ObjectWrapperProxy proxy = new ObjectWrapperProxy(stub);
        assertEquals(descriptor, proxy.descriptor);
        assertSame(stub, proxy.asBinder());
    }

    @Test
    public void prefValueCallableReadsStoredIntOrDefault() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        prefs.edit().putInt("n", 42).commit();
        assertEquals(42, new PrefValueCallable(prefs, "n", 7).call());
        assertEquals(7, new PrefValueCallable(prefs, "missing", 7).call());
    }

    @Test
    public void sdkFlagsPreferencesAreTheGoogleSdkFlagsFileAndCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkFlagsHolder.flagsPreferences = null;
        SharedPreferences flags = SdkFlagsHolder.getFlagsPreferences(context);
        assertSame(flags, SdkFlagsHolder.getFlagsPreferences(context));
        context.getSharedPreferences("google_sdk_flags", 0).edit().putString("k", "v").commit();
        assertEquals("v", flags.getString("k", null));
    }

    @Test
    public void snackbarActionRunsCallerListenerThenDismisses() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "m",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        shadowOf(Looper.getMainLooper()).idle();
        View view = snackbar.getView();
        assertThrows(IllegalStateException.class, () -> new SnackbarActionListener(snackbar,
                v -> { throw new IllegalStateException(); }).onClick(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(snackbar.isShown());
        boolean[] ran = new boolean[1];
        new SnackbarActionListener(snackbar, v -> ran[0] = true).onClick(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ran[0]);
        assertFalse(snackbar.isShownOrQueued());
    }
}
