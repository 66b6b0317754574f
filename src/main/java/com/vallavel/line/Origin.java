package com.vallavel.line;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's screen: the engine activity that the SDK calls are made on.
 */
public class Origin extends Cocos2dxActivity {
	public static Origin currInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currInstance = this;
	}
}
