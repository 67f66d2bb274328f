package eu.cytario;

import android.app.Application;
import android.content.Context;

/**
 * The application; it hands its context to code that has none of its own, such as DataSingleton.
 */
public class AirDesign extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        AirDesign.context = getApplicationContext();
    }

    /**
     * Null until onCreate runs; code that calls this earlier gets null.
     */
    public static Context getAppContext() {
        return AirDesign.context;
    }
}
