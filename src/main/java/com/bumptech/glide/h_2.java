package com.bumptech.glide;

import java.util.List;

import app.analyticsapi.AnalyticsSystemApi;

/**
 * Dagger module that AppComponent is built with (its factories only check the module's type), and
 * the holder of the analytics systems that App sets up once.
 */
public final class h_2 {

    /**
     * The analytics systems every event and screen goes to. Null until App.onCreate sets the
     * one-item list; App refuses to set it twice.
     */
    public static List<AnalyticsSystemApi> a;
}
