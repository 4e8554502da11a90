package com.selteza.biglion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;

/** Lets the app's network answers (OkHttp threads posting to the main looper) arrive and run. */
public final class Settle {

    private Settle() {
    }

    /** Runs the main looper until nothing new has been posted for a while (at most ~5 s). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 250 && quiet < 8; i++) {
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = ran ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Taps a view as a user would, a second after the last tap (ClickUtils drops quicker ones). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /**
     * FileProvider keeps the roots of the first app it served in a static cache; each test has an
     * app with folders of its own, so a test that opens files forgets the earlier test's roots.
     */
    public static void forgetFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
