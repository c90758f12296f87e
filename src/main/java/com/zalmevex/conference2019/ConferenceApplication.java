package com.zalmevex.conference2019;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's files folder as dataPath on first start, before any screen reads it.
 */
public class ConferenceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        if (!settings.contains("dataPath"))
            settings.edit().putString("dataPath", getFilesDir() + "/").apply();
    }
}
