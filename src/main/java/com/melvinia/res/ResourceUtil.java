/*
 * Looks up resource ids by name and type in the app's own package through one lazily made,
 * synchronized singleton; an unknown name gives 0.
 */
package com.melvinia.res;

import android.content.Context;

/**
 * Finds the app's own resources by name, so the library needs no R class of its own.
 */
public class ResourceUtil {
    /**
     * Made by the first getInstance call; contexts passed to later calls are ignored.
     */
    private static ResourceUtil instance = null;

    private final Context context;

    private ResourceUtil(Context context) {
        // Keeps the application context, so no activity is held for the life of the process.
        this.context = context.getApplicationContext();
    }

    public static synchronized ResourceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceUtil(context);
        }

        return instance;
    }

    public int getId(String name) {
        return getIdentifier(name, "id");
    }

    public int getLayout(String name) {
        return getIdentifier(name, "layout");
    }

    public int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    private int getIdentifier(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
