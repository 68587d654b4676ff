/*
 * Keeps an activity's presenter alive across recreation by holding it in a framework Loader, and
 * ties the presenter's view to the activity's visible lifetime. On create, a loader already
 * registered under getLoaderId() gives its presenter at once; otherwise PresenterLoader builds one
 * from getPresenterFactory() when loaders start, and onLoadFinished stores it. onStart attaches
 * the activity as the view and onStop detaches it, so the presenter field must be set before the
 * first onStart. The class also sets window flags and can show a blocking loading dialog.
 */
package com.cytebex.movesx.base;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.cytebex.movesx.widgets.LoadingDialog;

public abstract class BaseActivity<P extends IntfActivityPresenter<V>, V extends IntfActivityView> extends AppCompatActivity implements IntfActivityView {

    private final String TAG = BaseActivity.class.getSimpleName();

    private LoadingDialog loadDialog;

    /**
     * Default loader id. Each activity has its own LoaderManager, so subclasses sharing 5000 do
     * not clash, and getLoaderId() can be overridden.
     */
    private final static int LOADER_ID = 5000;
    private P presenter;

    private void initLoader() {
        // Creates the loader when none has this id; an existing one keeps its presenter and only
        // takes these callbacks.
        getLoaderManager().initLoader(getLoaderId(), null, new LoaderManager.LoaderCallbacks<P>() {
            @Override
            public Loader<P> onCreateLoader(int id, Bundle args) {
                return new PresenterLoader<P>(BaseActivity.this, getPresenterFactory(),
                        getTag());
            }

            @Override
            public void onLoadFinished(Loader<P> loader, P presenter) {
                BaseActivity.this.presenter = presenter;
                // For a retained loader this can deliver the same presenter already passed on in
                // onCreate, so the hook may see it twice.
                onPresenterCreatedOrRestored(presenter);
            }

            @Override
            public void onLoaderReset(Loader<P> loader) {
                // PresenterLoader.onReset destroys the presenter, so only the field is dropped
                // here.
                presenter = null;
            }
        });
    }


    protected V getView() {
        // Unchecked cast: the subclass must itself implement V.
        return (V) this;
    }

    /**
     * Returning false makes onCreate set FLAG_SECURE, which blocks screenshots of this window.
     */
    protected boolean allowSnapShot() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public int getLoaderId() {
        return LOADER_ID;
    }

    protected abstract IntfFactoryPresenter<P> getPresenterFactory();

    protected abstract String getTag();

    protected abstract void onPresenterCreatedOrRestored(P presenter);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (!allowSnapShot()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // An existing loader means the activity was recreated, so its presenter is reused rather
        // than built again, and initLoader hands the loader this activity's callbacks.
        Loader loader = getLoaderManager().getLoader(getLoaderId());
        if (loader != null) {
            presenter = (P) ((PresenterLoader) loader).getPresenter();
            onPresenterCreatedOrRestored(presenter);
        }
        initLoader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws if presenter is still null here; it comes from onCreate's restore or from
        // onLoadFinished.
        presenter.onViewAttached(getView());
    }

    @Override
    public void onStop() {
        presenter.onViewDetached();
        super.onStop();
    }


    public void showLoadDialog() {
        // Each call builds a new non-cancelable dialog and replaces the reference, so
        // hideLoadDialog reaches only the latest one.
        this.loadDialog = new LoadingDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        this.loadDialog.show();
    }

    public void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
