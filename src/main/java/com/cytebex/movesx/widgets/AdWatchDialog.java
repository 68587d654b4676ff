/*
 * Builds a centered ad-prompt dialog with a close button and a watch button; each button dismisses
 * the dialog before calling an optional listener. The Builder holds the cancel flags and
 * listeners. create() inflates the ad_watch_dialog layout into a new dialog themed R.style.Dialog,
 * and closeDialog() dismisses the most recently created one. A separate constructor sizes a dialog
 * from dp values instead.
 */
package com.cytebex.movesx.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cytebex.movesx.R;

public class AdWatchDialog extends Dialog {
    public AdWatchDialog(Context context) {
        super(context);
    }

    public AdWatchDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Width and height are in dp and are scaled by screen density into pixels; for example 300 by
     * 200 at density 2.0 gives a 600 by 400 window. The layout id is passed straight to
     * setContentView.
     */
    public AdWatchDialog(Context context, int width, int height, int layout, int style) {
        super(context, style);
        //set content
        setContentView(layout);
        //set window params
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
        private View.OnClickListener onWatchClickListener,onCloseClickListener;
        private boolean canceledOnTouchOutside = false;
        private boolean isCancelable = true;
        /**
         * Holds only the dialog from the latest create() call and stays null until create() runs,
         * so closeDialog() needs create() to have been called first.
         */
        private AdWatchDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }


        public void closeDialog() {
            dialog.dismiss();
        }

        /**
         * The cancel flags are read here, so set them before calling create(); a dialog that is
         * already built keeps its old values.
         */
        public AdWatchDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new AdWatchDialog(context, R.style.Dialog);
            // Each button closes its own dialog, not the one a later create() made.
            final AdWatchDialog created = dialog;
            View view = inflater.inflate(R.layout.ad_watch_dialog, null);

            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(isCancelable);
            // The inflated layout has to contain both ad_watch_close and ad_watch_btn, otherwise
            // findViewById returns null and this call fails.
            dialog.findViewById(R.id.ad_watch_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    created.dismiss();
                    // The listener fields are read when the button is clicked, so listeners set on
                    // the builder after create() still apply to dialogs it has already made.
                    if(onCloseClickListener!=null)
                        onCloseClickListener.onClick(view);
                }
            });
            dialog.findViewById(R.id.ad_watch_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    created.dismiss();
                    if(onWatchClickListener!=null)
                        onWatchClickListener.onClick(view);
                }
            });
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

        public Builder setOnCloseClickListener(View.OnClickListener listener){
            this.onCloseClickListener = listener;
            return this;
        }
        public Builder setOnWatchClickListener(View.OnClickListener listener){
            this.onWatchClickListener = listener;
            return this;
        }
    }
}
