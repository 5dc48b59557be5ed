package com.tormetia.app;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.CloudStandIn;

/**
 * The start command (README): MainActivity under Robolectric on a phone-sized screen, with the cloud
 * server's stand-in running, waits until its subject list has loaded and saves a screenshot.
 * Run with -Dtest=StartApp; the name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String server = CloudStandIn.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Job screen = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext());
        TestUtil.waitUntil(() -> !screen.getChildren().iterator().hasNext());
        File png = new File("target", "start.png");
        TestUtil.saveScreenshot(activity.getWindow().getDecorView().getRootView(), png);
        System.out.println("MainActivity started with " + activity.subjects.size() + " subject(s); cloud stand-in at "
                + server + "; screenshot " + png.getAbsolutePath());
    }
}
