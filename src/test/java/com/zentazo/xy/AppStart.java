package com.zentazo.xy;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

import com.zentazo.xy.stub.SdkOrderServer;
import com.zentazo.xy.ui.activity.MainTabActivity;
import com.zentazo.xy.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, not a test: runs the app under Robolectric (its host here) against the backend and
 * SDK order stand-ins on 127.0.0.1, from the launcher through the guide to the main tabs; prints the texts
 * each screen shows and saves a screenshot of each under target/. -Dscreen=ClassName [key=value ...] opens
 * that activity of com.zentazo.xy.ui.activity instead, with the given string extras.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppStart.RealTabHost.class, AppStart.RealTabActivity.class, AppStart.RealActivityGroup.class, AppStart.RealTabSpec.class, AppStart.TabScreens.class})
public class AppStart {

    /** Robolectric's own TabHost, TabActivity and ActivityGroup shadows host no tab screens: these let the real code run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** Hosts each tab's screen as the platform does: created and resumed, its window's decor in the tab content. */
    @Implements(LocalActivityManager.class)
    public static class TabScreens {
        private final Map<String, Activity> screens = new HashMap<>();

        @Implementation
        protected Window startActivity(String id, Intent intent) throws Exception {
            Activity screen = screens.get(id);
            if (screen == null) {
                screen = Robolectric.buildActivity(type(intent), intent).create().start().postCreate(null).resume().get();
                screens.put(id, screen);
            }
            return screen.getWindow();
        }
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestHelper.backend();
        SdkOrderServer.start();
        String screen = System.getProperty("screen", "").trim();
        if (!screen.isEmpty()) {
            String[] words = screen.split("\\s+");
            Intent intent = new Intent().setClassName("com.zentazo.xy", "com.zentazo.xy.ui.activity." + words[0]);
            for (int i = 1; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                intent.putExtra(pair[0], pair[1]);
            }
            show(words[0], Robolectric.buildActivity(type(intent), intent).setup().get());
            return;
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity guide = open(splash);
        show("GuideActivity", guide);
        guide.findViewById(R.id.btn_guide_enter).performClick();
        TabHost tabs = ((MainTabActivity) open(guide)).getTabHost();
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            tabs.setCurrentTab(i);
            show("tab" + (i + 1), (Activity) tabs.getContext());
        }
    }

    /** Builds the activity that the given one started last. */
    private static Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type(next), next).setup().get();
    }

    private static Class<? extends Activity> type(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Lets the stand-ins answer, then prints the screen's texts and saves its screenshot. */
    private static void show(String name, Activity activity) throws Exception {
        for (int i = 0; i < 30; i++) {
            TestHelper.idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // a first frame starts Glide's cross-fades; a second of the paused clock lets them finish
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.print(TestHelper.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- screenshot: " + file);
    }
}
