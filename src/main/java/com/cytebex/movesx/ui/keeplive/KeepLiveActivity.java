/*
 * Shows and closes a one-pixel activity pinned to the top-left corner of the screen.
 * showOnePixelActivity adds FLAG_ACTIVITY_NEW_TASK, so a Context that is not an activity can start
 * it. onCreate records the instance in a static field and shrinks the window.
 * destroyOnePixelActivity finishes whatever instance that field holds.
 */
package com.cytebex.movesx.ui.keeplive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 像素保活Activity
 *
 */
public class KeepLiveActivity extends AppCompatActivity {

    /**
     * Holds the instance from onCreate until onDestroy clears it, so destroyOnePixelActivity does
     * nothing when no instance is alive.
     */
    private static KeepLiveActivity sKeepliveActivity;

    public static void showOnePixelActivity(Context context) {
        Intent intent = new Intent(context, KeepLiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void destroyOnePixelActivity() {
        if (sKeepliveActivity != null) {
            sKeepliveActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sKeepliveActivity = this;
        initWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sKeepliveActivity = null;
    }

    /**
     * Sets the window to 1x1 pixels at offset 0,0 from the top-left gravity.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.height = 1;
        layoutParams.width = 1;
        window.setAttributes(layoutParams);
    }

}
