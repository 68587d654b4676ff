/*
 * Hosts the home screen: a story fragment fills the home container, and a calendar fragment can
 * slide in on top of it and be removed by tag or by Back. It also owns one rewarded video ad. The
 * ad is loaded at creation and shown when the calendar asks for it. When the user earns the
 * reward, the presenter saves the target date; when the ad then closes, a close event is posted
 * for the calendar fragment. The presenter arrives through onPresenterCreatedOrRestored and must
 * be set before onStart runs.
 */
package com.cytebex.movesx.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.ui.home.fragment.calendar.CalendarFragment;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.RewardAdCloseEventBean;
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends BaseActivity<HomePresenter, HomeContract.View>
        implements HomeContract.View {
    private final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Tag under which the calendar fragment is added, so hideCalendarPage can find it again and
     * remove it.
     */
    private final String FRAG_TAG_CALENDAR = "frag_tag_calendar";

    private FragmentManager fragmentManager;
    private boolean isViewSetup;
    private HomePresenter presenter;

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set when the ad grants its reward and cleared after the close event is posted, so closing an
     * ad without earning the reward posts nothing.
     */
    private boolean isRewarded;
    /**
     * Date from the last showRewardAd call; onRewarded saves this value, and it is stored even
     * when that call found no loaded ad.
     */
    private String mTargetDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its story fragment back from the saved state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.home_container, StoryLineFragment.newInstance(), "story_fragment")
                    .commit();
        }
        // Runs the add at once, so the story fragment is already in the container before onCreate
        // returns.
        fragmentManager.executePendingTransactions();

        initRewardAd();
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns the most recently added fragment in the container, so the
        // calendar is found while it sits over the story page; otherwise Back closes the activity.
        Fragment fragment = fragmentManager.findFragmentById(R.id.home_container);
        if (fragment != null && fragment instanceof CalendarFragment) {
            hideCalendarPage();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad instance created in onCreate.
        rewardedVideoAd.destroy(this);
    }

    @Override
    protected void onPresenterCreatedOrRestored(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public IntfFactoryPresenter<HomePresenter> getPresenterFactory() {
        return new HomeFactoryPresenter(this);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void showLoading() {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadDialog();
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public void setUpView() {
        isViewSetup = true;
    }

    @Override
    public void showCalendarPage(String activityDate) {
        // The calendar is added over the story fragment rather than replacing it, so removing it
        // uncovers the story page unchanged.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_top, R.anim.no_slide)
                .add(R.id.home_container, CalendarFragment.newInstance(activityDate), FRAG_TAG_CALENDAR)
                .commit();
    }

    @Override
    public void hideCalendarPage() {
        // Looks the calendar up by FRAG_TAG_CALENDAR and removes it, playing the slide-out
        // animation.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.no_slide, R.anim.slide_out_bottom)
                .remove(fragmentManager.findFragmentByTag(FRAG_TAG_CALENDAR))
                .commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; through HomePresenter it reaches setUpView, which marks the view as
        // set up.
        presenter.onViewReady();
    }

    private void initRewardAd() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                isRewarded = true;
                // The presenter saves the date through the ad model and posts its own event; the
                // close event comes later, in onRewardedVideoAdClosed.
                presenter.saveRewardADDate(mTargetDate);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (isRewarded) {
                    // Callbacks come in the order reward, then close; clearing the flag after
                    // posting makes the next ad start unrewarded.
                    handleRewardedVideoAdClosed();
                    isRewarded = false;
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {
                //广告被打开就应该再次加载一次了
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }
        });
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // Requests the next ad for the ad unit id held in the string resource; the result is
        // reported only to the listener set in initRewardAd.
        rewardedVideoAd.loadAd(getString(R.string.google_admob_key_reward_adunitid_one),
                new AdRequest.Builder().build());
    }

    /**
     * Reached from the calendar's reward dialog. If no ad has loaded, nothing is shown and no
     * callback fires, but the date is still stored.
     */
    public void showRewardAd(String targetDate) {
        mTargetDate = targetDate;
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    private void handleRewardedVideoAdClosed() {
        RewardAdCloseEventBean rewardAdCloseEventBean = new RewardAdCloseEventBean();
        EventBus.getDefault().post(rewardAdCloseEventBean);
    }

    /**
     * Reached from CalendarFragment.isRewardLoaded.
     */
    public boolean isRewardLoaded() {
        return rewardedVideoAd.isLoaded();
    }

}
