/*
 * Shows a loading dialog built from the loading_dialog layout, centered when it is made through
 * the sizing constructor. The Builder records whether the dialog may be cancelled, and create()
 * makes a fresh LoadingDialog themed R.style.Dialog and applies those flags. closeDialog()
 * dismisses the dialog from the latest create() and clears the builder's section list.
 */
package com.cytebex.movesx.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cytebex.movesx.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Scales the dp width and height by screen density and centers the window; at density 3.0, 100
     * by 100 becomes 300 by 300 pixels.
     */
    public LoadingDialog(Context context, int width, int height, int layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //set width,height by density and gravity
        float density = getDensity(context);
        params.width = (int) (width * density);
        params.height = (int) (height * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

    public static class Builder {

        private Context context;
        private boolean canceledOnTouchOutside = false;
        private boolean isCancelable = true;
        private ArrayList<HashMap> section = new ArrayList<HashMap>();
        private LoadingDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * create() must run before this, since dialog is null until then.
         */
        public void closeDialog() {
            dialog.dismiss();
            section.clear();
        }

        public LoadingDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new LoadingDialog(context, R.style.Dialog);

            View view = inflater.inflate(R.layout.loading_dialog, null);

            // addContentView with WRAP_CONTENT lets the dialog size itself to the inflated view
            // rather than to a fixed window size.
            dialog.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Both flags are copied at this point, so later setter calls affect only the next
            // create().
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(isCancelable);
            return dialog;

        }

        public Builder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

    }
}
