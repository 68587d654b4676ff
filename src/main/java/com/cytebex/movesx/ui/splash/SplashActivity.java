/*
 * The splash screen has no logic of its own: onStart hands control to SplashPresenter, which
 * chooses one of the two navigation callbacks. Each callback starts its target activity and
 * finishes this one.
 */
package com.cytebex.movesx.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.tutorial.TutorialActivity;

/**
 * Launcher screen: opens the tutorial until it has been shown once, later the home page.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashContract.View>
        implements SplashContract.View {

    private final String TAG = SplashActivity.class.getSimpleName();

    private SplashPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onPresenterCreatedOrRestored(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public IntfFactoryPresenter<SplashPresenter> getPresenterFactory() {
        return new SplashFactoryPresenter(this);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached by super.onStart(); it picks the next page from the stored flag.
        presenter.onViewReady();
        // Runs on every onStart; because both navigation methods finish this activity, it normally
        // navigates only once.
        presenter.onNavigation();
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void navigationHomePage() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the splash screen off the back stack, so back from the next page does
        // not return here.
        finish();
    }

    @Override
    public void navigationTutorialPage() {
        startActivity(new Intent(this, TutorialActivity.class));
        finish();
    }
}
