/*
 * Stand-in for the game engine's activity (the engine is not part of this project). When created it
 * becomes the activity that Cocos2dxHelper.getActivity() returns and shows a plain
 * Cocos2dxGLSurfaceView; there is no renderer and no Lua.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.sActivity = this;
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
