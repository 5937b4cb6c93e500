package ru.ixviza.androidapp.application;

import android.content.Context;

import com.bumptech.glide.h_2;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import app.cache.HostCache;
import holder.AppComponentHolder;
import io.reactivex.plugins.RxJavaPlugins;
import ru.ixviza.androidapp.model.domain.Host;

/** What the tests that let Robolectric create App share: the host setting and the reset of the statics App.onCreate fills once. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Points the app's host setting at the stub server, as a user's host choice does. */
    public static void pointAt(Context context, int port) {
        new HostCache(new Gson(), context).update(new Host(5, "http://127.0.0.1:" + port + "/", false), true);
    }

    /** Each test's App builds its graph again: the component holder and the analytics list are cleared after a test. */
    public static void reset() throws Exception {
        Field component = AppComponentHolder.class.getDeclaredField("appComponent");
        component.setAccessible(true);
        component.set(null, null);
        h_2.a = null;
        RxJavaPlugins.reset();
    }
}
