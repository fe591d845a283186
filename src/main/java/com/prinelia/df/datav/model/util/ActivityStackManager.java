/*
 * Keeps an in-memory list of FragmentActivity objects in the order they were added, so callers can
 * finish them all at once or fetch the most recently added one. It also stores a Context and
 * offers static checks for whether the app process is in the background and whether the screen is
 * locked. The single instance is created on the first getInstance call. The list changes only
 * through addActivity and removeActivity.
 */
package com.prinelia.df.datav.model.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description: Activity 管理者
 */
public class ActivityStackManager {

    private Context context;
    private static ActivityStackManager instance;
    /**
     * Order is insertion order; getTopActivity treats the last element as the top.
     */
    private List<FragmentActivity> activities = new ArrayList<>();

    private ActivityStackManager(){}

    public static ActivityStackManager getInstance(){
        if (instance == null){
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * Scans the running processes for the first whose name equals this package name, and that
     * entry alone decides the result. It returns true only when importance equals
     * IMPORTANCE_BACKGROUND; any other importance returns false, and no matching process also
     * returns false.
     */
    public static boolean isAppInBackground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", appProcess.processName);
                    return true;
                } else {
                    Log.i("前台", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isScreenLocked(Context context){
        KeyguardManager km= (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard (lock screen) is showing.
        boolean flag = km.isKeyguardLocked();


        return flag;


    }

    public void addActivity(FragmentActivity activity){
        com.orhanobut.logger.Logger.d("添加activity: " + activity);
        activities.add(activity);
    }

    /**
     * Calls finish on every tracked activity but does not clear the list; entries leave it only
     * through removeActivity.
     */
    public void finishAllActivities(){
        com.orhanobut.logger.Logger.d("关闭所有activity: ");
        if (activities != null) {
            for (int i=0;i<activities.size();i++){
                activities.get(i).finish();
            }
        }
    }

    public FragmentActivity getTopActivity(){
        // Returns null when nothing has been added or everything has been removed.
        if (activities != null && !activities.isEmpty()){
            return activities.get(activities.size()-1);
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    /**
     * After this, getContext returns null until setContext is called again.
     */
    public void clearContext() {
        this.context = null;
    }

    public void removeActivity(Activity activity) {
        com.orhanobut.logger.Logger.d("删除activity: " + activity);
        activities.remove(activity);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
