/*
 * Stand-in for the channel SDK's application class (the SDK is not part of this project): a plain
 * Application.
 */
package com.thtcvivo;

import android.app.Application;

public class GameApplication extends Application {
}
