/*
 * Holds the test helpers that AppsTest and PlayerTest share to drive the apps under Robolectric. A
 * static block installs a Picasso singleton when the class loads. Its transformer records every
 * requested URI in thumbnails, and its downloader always fails, so no image ever reaches the
 * network but the requested URLs can still be checked. idleUntil is the waiting primitive.
 * nextStarted and start build on it to follow each activity an app starts, and launch creates that
 * activity from the app's own intent. field and call reach private or static state through
 * reflection.
 */
package videoapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Runs the apps as Robolectric hosts them: from a launcher activity through the splash. */
final class Apps {
    /** Every thumbnail URL that Picasso was asked for; its downloader fetches nothing. */
    static final List<String> thumbnails = new CopyOnWriteArrayList<>();

    static {
        // setSingletonInstance throws if a Picasso singleton already exists. This block must
        // therefore run before any adapter first asks Picasso for a thumbnail.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(new Picasso.RequestTransformer() {
                    public Request transformRequest(Request request) {
                        // The URI is recorded before any loading starts, so a request still counts
                        // even though the download then fails. The request is returned unchanged.
                        thumbnails.add(request.uri.toString());
                        return request;
                    }
                })
                .downloader(new Downloader() {
                    public Response load(Uri uri, int networkPolicy) throws IOException {
                        // Every fetch fails, so Picasso reports an error for the image and no test
                        // ever waits on a real download.
                        throw new IOException("no network in tests");
                    }

                    public void shutdown() {
                    }
                }).build());
    }

    /** Idles the main looper until done holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed at the first call. Called at time t, the loop keeps polling until
        // t + 10000 ms before the assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task queued on the main looper before the condition is checked, including
            // results that filters or delayed runnables post there.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // This check runs only after the condition was false, so a condition that turns true
            // on the last pass still returns normally.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives work on other threads, such as a filter's worker, time to post
            // its result before the next idle.
            Thread.sleep(10);
        }
    }

    /** The next activity that the app starts, waited for. */
    static Intent nextStarted() throws InterruptedException {
        // A one-element array is used because a lambda can capture only effectively final locals.
        // The lambda stores each polled intent and stops once one is present.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so
        // successive calls yield successive starts.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity of the intent as the system does, through create, start, resume. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. For an implicit intent getComponent returns
        // null, and this line throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the controller through create, start, postCreate, resume and visible, in
        // that order.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity, follows its splash and returns the screen it opens. */
    static Activity start(String launcher) throws Exception {
        Activity splash = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher));
        Intent next = nextStarted();
        // Waiting for isFinishing checks that the splash closes itself after starting the next
        // screen, rather than staying behind it in the back stack.
        idleUntil(splash::isFinishing);
        return launch(next);
    }

    /** A field of target, or a static one when target is a Class. */
    static Object field(Object target, String name) throws ReflectiveOperationException {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        // getDeclaredField looks only at the class itself, not its superclasses, so an inherited
        // field throws NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A static field ignores its receiver, so null is passed in that case.
        return field.get(target instanceof Class ? null : target);
    }

    /** Calls the static method of that name. */
    static Object call(Class<?> type, String name, Object... args) throws ReflectiveOperationException {
        // getMethods lists public methods only, inherited ones included. The first method whose
        // name matches wins whatever its parameters, and invoke throws IllegalArgumentException if
        // args do not fit it.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
