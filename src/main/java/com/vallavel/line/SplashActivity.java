/*
 * Shows a white splash screen; when the splash ends, it opens PermissionsActivity and finishes
 * itself so Back cannot return to it.
 */
package com.vallavel.line;

import android.content.Intent;
import android.graphics.Color;

import com.thtcvivo.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(SplashActivity.this, PermissionsActivity.class);
        this.startActivity(intent);
        finish();
    }

}
