/*
 * Keeps day-by-day state in the private "user" SharedPreferences file. CheckDate consumes a
 * one-shot "times" flag and zeroes the day counters. getVer reports the app's version name. getDay
 * compares today's weekday in GMT+8 with the weekday stored on the previous call and returns a
 * small code.
 */
package com.rensabex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.vallavel.line.OriginNotification;

import java.util.Calendar;
import java.util.TimeZone;

import org.cocos2dx.lib.Cocos2dxHelper;

public class Jni {
	
	/**
	 * Returns the flag as it was read, before the reset, and calls
	 * OriginNotification.CancelAllNotification on every call, whether the flag was set or not.
	 */
	public static boolean CheckDate(){
		SharedPreferences mySharedPreferences = Cocos2dxHelper.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		boolean times = mySharedPreferences.getBoolean("times", false);
		if(times){
			//清除计数数据
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putBoolean("times", false);
			editor.putInt("days", 0);
			editor.putInt("totaldays", 0);
			editor.commit();
		}
		OriginNotification.CancelAllNotification(Cocos2dxHelper.getActivity());
		return times;
	}
	
	public static String getVer () {
		String pkName = Cocos2dxHelper.getActivity().getPackageName();
		String versionName;
	    try {
	        versionName = Cocos2dxHelper.getActivity().getPackageManager().getPackageInfo(pkName, 0).versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	        versionName = "1.0.0";
	    }
	    return versionName;
	}
	
	public static int getDay () {
		SharedPreferences mySharedPreferences = Cocos2dxHelper.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		// 0 matches no DAY_OF_WEEK value (1 to 7), so the first call always stores today and
		// returns 0, unless totaldays is above 1.
		int oldday = mySharedPreferences.getInt("oldday", 0);
		int totaldays = mySharedPreferences.getInt("totaldays", 0);
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		Log.d("cocos2d-x debug info", "date: " + dayOfWeek);
		Log.d("cocos2d-x debug info", "olddate: " + oldday);
		Log.d("cocos2d-x debug info", "totaldays: " + totaldays);
		if(oldday != dayOfWeek){
			Log.d("cocos2d-x debug info", "day change");
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putInt("oldday", dayOfWeek);
			editor.commit();
			// totaldays wins over the weekday on both branches: 2 to 14 gives 4, and 15 or more
			// gives 5.
			if (totaldays > 1) {
				if (totaldays > 14){
					//已超过14天
					return  5;
				}else{
					return 4;
				}
			}else if(oldday == Calendar.SUNDAY && dayOfWeek == Calendar.MONDAY) {
				return 1;
			}else if(oldday != 0){
				return 2;
			}
		}else{
			if(totaldays > 1){
				if (totaldays > 14){
					//已超过14天
					return  5;
				}else{
					return 4;
				}
			}
		}
		return 0;
	}
}
