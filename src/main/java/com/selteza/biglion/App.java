package com.selteza.biglion;

import android.app.Application;

/**
 * The application: does once, at start, what the rest of the code expects to be done.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
