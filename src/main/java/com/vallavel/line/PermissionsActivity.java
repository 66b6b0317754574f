/*
 * Asks for phone-state and external-storage access before opening the game activity Origin.
 * onCreate shows the start layout and calls applyPermission, which requests the whole list as soon
 * as one permission is missing. onRequestPermissionsResult asks again while the system still
 * offers the prompt; otherwise it shows a dialog that leads to the app's settings page.
 * mFromSettings makes onResume check again when the user comes back from that page.
 */
package com.vallavel.line;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Adding an entry here makes applyPermission check it and request it together with the rest.
     */
    private static final String[] mPermissions = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String TAG = "Cocos2d-Permissions";

    /**
     * Set just before opening the settings page and cleared in onResume, so only a return from
     * there triggers a new check.
     */
    private boolean mFromSettings = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不是任务栈根时直接结束, 避免重复启动
        if (!isTaskRoot()) {
            finish();
        } else {
            // The layout is looked up by name at run time; getIdentifier returns 0 when no such
            // layout exists in this package.
            int activityStartId = getResourceIdByName(this,"activity_start","layout");
            setContentView(activityStartId);

            applyPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system settings: check again what the user granted there.
        if (mFromSettings) {
            mFromSettings = false;
            applyPermission();
        }
    }

    private void applyPermission() {
        // Below Android M, permissions are granted at install, so the check is skipped and the
        // game starts at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The request code is not checked when the results come back.
            int mRequestCode = 100;

            for(int i = 0; i < mPermissions.length; ++i){
                // On the first missing permission the whole list is requested again.
                if(ContextCompat.checkSelfPermission(this, mPermissions[i]) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, mPermissions, mRequestCode);
                    return;
                }
            }
        }
        allPermissionsGranted();
    }

    /**
     * 获取资源ID
     */
    private int getResourceIdByName(Context context,String resourceName,String resourceType){
        return  context.getResources().getIdentifier(resourceName,resourceType,context.getPackageName());
    }

    /**
     * 用户操作权限后处理
     *
     * @param requestCode  请求码
     * @param permissions  权限组
     * @param grantResults 返回的授权结果
     * */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0){
            Log.d(TAG, "grantResults.length:" + grantResults.length);

            for(int i = 0; i < grantResults.length; ++i){
                boolean isTip = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);

                // Only the first denied entry is acted on; the return below keeps
                // allPermissionsGranted from running.
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    if (isTip) {
                        //点了权限请求的拒绝后, 但没点击不再提醒权限的选择框, 这个会返回true
                        applyPermission();
                    } else {
                        //点了权限请求的拒绝后, 并且点击了不再提醒权限的选择框, 这个会返回false.
                        showMissingPermissionDialog();
                    }
                    return;
                }
            }
        }
        // Reached when every result is granted, when grantResults is empty, or below Android M.
        allPermissionsGranted();
    }

    /**
     * 用户已授权, 调起项目入口
     * */
    private void allPermissionsGranted(){
        Intent intent = new Intent(PermissionsActivity.this, Origin.class);
        this.startActivity(intent);
        // Finished so that Back from the game does not land on this screen.
        finish();
    }

    /**
     * 提示用户打开权限
     * */
    @SuppressLint("InlinedApi")
    private void showMissingPermissionDialog(){
        // Holo light is used below Lollipop, where the Material alert style does not exist.
        int theme = AlertDialog.THEME_HOLO_LIGHT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            theme = android.R.style.Theme_Material_Light_Dialog_Alert;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, theme);
        builder.setTitle("提示");
        builder.setMessage("当前游戏缺少必要权限！请点击设置-权限-打开所有权限，然后点击两次后退按钮，即可返回游戏。");
        builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leaves without starting Origin, so the game does not open.
                PermissionsActivity.this.finish();
            }
        });
        builder.setPositiveButton("系统设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PermissionsActivity.this.startAppSettings();
            }
        });
        builder.show();
    }

    /**
     * 跳转系统设置页面
     * */
    private void startAppSettings(){
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + this.getPackageName()));
        // Set before leaving, so that onResume, on the way back, runs applyPermission again.
        mFromSettings = true;
        startActivity(intent);
    }
}
