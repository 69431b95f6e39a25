package com.torranor.material.util;

import android.app.Activity;

import com.torranor.material.module.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in creation order. BaseApplication adds each one when it is
 * created and removes it when it is destroyed.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes every activity. They leave the list when their onDestroy runs, so the loop works on
     * a copy.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity except MainActivity, so the app returns to its home screen.
     */
    public void finishAllExceptMain() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
