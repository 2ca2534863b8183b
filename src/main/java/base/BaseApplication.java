package base;

import android.app.Application;

/**
 * Base of the game's Application; the app adds its start-up work in GameApplication.
 */
public class BaseApplication extends Application {
}
