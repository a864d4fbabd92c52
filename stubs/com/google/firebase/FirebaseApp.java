// Stand-in for Firebase's FirebaseApp (com.google.firebase): the one default app; there is no server to configure.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        return getInstance("[DEFAULT]");
    }

    /**
     * Builds the default app from the context alone; Firebase reads its options from resources and
     * returns null when none exist.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        if (defaultApp == null || !"[DEFAULT]".equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return defaultApp;
    }
}
