/*
 * Runs tasks on the main-thread Handler that MainApplication supplies, either at once via the
 * handler or after a delay given in milliseconds.
 */
package com.cytebex.movesx.ui.home_test.run;

import android.os.Handler;

import com.cytebex.movesx.MainApplication;

public class UIHelper {

    public static Handler getMainThreadHandler() {
        return MainApplication.getHandler();
    }

    public static void postTaskDelay(Runnable task, int delay) {
        getMainThreadHandler().postDelayed(task, delay);
    }

}
