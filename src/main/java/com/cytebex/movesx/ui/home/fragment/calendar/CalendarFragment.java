/*
 * Shows a month calendar over the home screen for picking a day. Its range ends today, and days
 * that have reward ad records are marked. onStart subscribes to EventBus and tells the presenter
 * the view is ready; setUpView builds the range, the month arrows and the marks, and
 * setCalendarShowDay scrolls to a date and starts reporting selections to the presenter.
 * showRewardDialog offers an ad that HomeActivity plays; a rewarded close comes back through
 * onRewardAdClose, which posts the picked day and closes the page. The fragment must be hosted by
 * HomeActivity, because several methods cast getActivity() to it.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseFragment;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.CalendarDateChangeEventBean;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.RewardAdCloseEventBean;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.widgets.AdWatchDialog;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalendarFragment extends BaseFragment<CalendarPresenter, CalendarContract.View>
        implements CalendarContract.View {

    @BindView(R.id.calendar_main_layout)
    View mainLayout;
    @BindView(R.id.calendar_calendarView)
    public CalendarView newCalendarView;
    @BindView(R.id.calendar_previous_img)
    public View previousView;
    @BindView(R.id.calendar_next_img)
    public View nextView;
    @BindView(R.id.calendar_current_month)
    public TextView currentMonthView;

    private final String TAG = CalendarFragment.class.getSimpleName();
    private boolean isViewSetup;
    private CalendarPresenter presenter;
    /**
     * Day last selected, in DateUtils format 01, written by the select listener and posted by
     * handleSelectDate; it stays null until a day is selected.
     */
    private String mSelectDate;

    /**
     * Keeps the date string in the fragment arguments, which survive recreation, under
     * INTENT_CALENDAR_SHOW_DAY.
     */
    public static CalendarFragment newInstance(String activityDate) {
        Bundle mBundle = new Bundle();
        mBundle.putString(CalendarContract.INTENT_CALENDAR_SHOW_DAY, activityDate);

        CalendarFragment mCalendarFragment = new CalendarFragment();
        mCalendarFragment.setArguments(mBundle);
        return mCalendarFragment;
    }

    @Override
    public String getIntentCalendarLocationDay() {
        return getArguments().getString(CalendarContract.INTENT_CALENDAR_SHOW_DAY);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, rootView);
        // Returning true consumes every touch on the calendar, so taps do not fall through to the
        // story fragment under it in the same container.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPresenterCreatedOrRestored(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public IntfFactoryPresenter<CalendarPresenter> getPresenterFactory() {
        return new CalendarFactoryPresenter();
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    public void onStart() {
        // EventBus rejects registering the same subscriber twice, hence the check before
        // registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册事件
        }
        super.onStart();
        presenter.onViewReady();
    }

    @Override
    public void onStop() {
        // Events posted while the fragment is stopped, such as an ad close, are not delivered to
        // it.
        EventBus.getDefault().unregister(this);//取消订阅
        super.onStop();
    }

    @Override
    public void setCalendarShowDay(Date activityDate) {
        if (null != activityDate) {
            newCalendarView.scrollToCalendar(DateUtils.getYear(activityDate), DateUtils.getMonth(activityDate), DateUtils.getDay(activityDate));

            // The select listener is installed only when a non-null date is given.
            newCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                    Calendar cal = Calendar.getInstance();
                    // The library counts months from 1, while java.util.Calendar counts from 0:
                    // library month 8 becomes 7, which Calendar reads as August. The time of day
                    // stays at the current time.
                    cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                    mSelectDate = DateUtils.getDateFormat01(cal.getTime());
                    // The presenter gets the day in DATE_FORMAT_06, while mSelectDate keeps format
                    // 01 for the event posted later.
                    presenter.onSelectedDayChange(DateUtils.getDateFormate(cal.getTime(), DateUtils.DATE_FORMAT_06));
                }
            });
        }
    }

    @Override
    public void setUpView(Date activityDate) {
        isViewSetup = true;

        //设置月份切换的监听回调
        newCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Calendar cal = Calendar.getInstance();
                // Uses the same month shift as the select listener; day 1 gives the first of the
                // shown month, for the title.
                cal.set(year, month - 1, 1);

                currentMonthView.setText(DateUtils.getDateFormate(cal.getTime(), getString(R.string.calendar_title_date_format)));
                int maxYear = newCalendarView.getMaxRangeCalendar().getYear();
                int maxMonth = newCalendarView.getMaxRangeCalendar().getMonth();
                // Both sides use the library's month numbering, so no shift is needed. With a
                // range ending in year Y, month 5, the call onMonthChange(Y, 5) makes the next
                // arrow INVISIBLE, which keeps its layout space.
                if (maxYear == year && maxMonth == month) {
                    nextView.setVisibility(View.INVISIBLE);
                } else {
                    nextView.setVisibility(View.VISIBLE);
                }

                int minYear = newCalendarView.getMinRangeCalendar().getYear();
                int minMonth = newCalendarView.getMinRangeCalendar().getMonth();
                // The same check at the first month of the range hides the previous arrow; a
                // one-month range hides both arrows.
                if (minYear == year && minMonth == month) {
                    previousView.setVisibility(View.INVISIBLE);
                } else {
                    previousView.setVisibility(View.VISIBLE);
                }
            }
        });

        // With a date, the range runs from that date to today; without one, it runs from a fixed
        // start to today. Today is read from the clock each time setUpView runs.
        if (null != activityDate) {
            newCalendarView.setRange(DateUtils.getYear(activityDate), DateUtils.getMonth(activityDate), DateUtils.getDay(activityDate)
                    , DateUtils.getYear(new Date()), DateUtils.getMonth(new Date()), DateUtils.getDay(new Date()));
        } else {
            newCalendarView.setRange(2019, 8, 1, DateUtils.getYear(new Date())
                    , DateUtils.getMonth(new Date()), DateUtils.getDay(new Date()));
        }

        // Keys come from Calendar.toString(), so records with the same date collapse into one entry. A
        // null or empty list still passes an empty map.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        List<RewardAdRecordModel> selectList = presenter.selectRewardAdModel();
        if (null != selectList && selectList.size() > 0) {
            for (RewardAdRecordModel adModel : selectList) {
                getSchemeCalendar(adModel.getDate(), map);
            }
        }

        newCalendarView.setSchemeDate(map);
    }

    // 将数据库中保存的日期格式化
    private void getSchemeCalendar(String date, Map<String, com.haibin.calendarview.Calendar> map) {
        // Records are parsed with DATE_FORMAT_06, the same format onCalendarSelect hands to the
        // presenter.
        Date activityDate = DateUtils.getDate(date, DateUtils.DATE_FORMAT_06);

        int year = DateUtils.getYear(activityDate);
        int month = DateUtils.getMonth(activityDate);
        int day = DateUtils.getDay(activityDate);


        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        String key = calendar.toString();

        map.put(key, calendar);
    }


    /**
     * Casts to HomeActivity, which removes this fragment by its tag with the slide-out animation.
     */
    @Override
    @OnClick(R.id.calendar_top_close)
    public void onCloseClicked() {
        ((HomeActivity) getActivity()).hideCalendarPage();
    }

    @Override
    public void showRewardDialog(String selectDate) {
        // Neither Back nor a touch outside dismisses the dialog, so the user has to answer it
        // through its buttons.
        AdWatchDialog adWatchDialog = new AdWatchDialog.Builder(getActivity())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setOnWatchClickListener(new View.OnClickListener() {
                    // Asks HomeActivity to play its ad for this day; selectDate is captured when
                    // the dialog is built.
                    @Override
                    public void onClick(View v) {
                        ((HomeActivity) getActivity()).showRewardAd(selectDate);
                    }
                })
                .setOnCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).create();
        adWatchDialog.show();
    }

    @Override
    public void handleSelectDate() {
        // Posts the day picked in the select listener, then closes the page; if no day was
        // selected, the event carries null.
        CalendarDateChangeEventBean data = new CalendarDateChangeEventBean();
        data.setDate(mSelectDate);
        EventBus.getDefault().post(data); //更新时间Eventbus
        onCloseClicked();
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public boolean isRewardLoaded() {
        // Casts to HomeActivity, which answers from the state of its rewarded ad.
        return ((HomeActivity) getActivity()).isRewardLoaded();
    }

    /**
     * The arrows are hidden at the ends of the range, so these handlers run only while a further
     * month exists.
     */
    @OnClick(R.id.calendar_previous_img)
    public void onPreviousClick() {
        newCalendarView.scrollToPre(false);
    }

    @OnClick(R.id.calendar_next_img)
    public void onNextClick() {
        newCalendarView.scrollToNext(false);
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread, here HomeActivity's ad close
     * callback. It fires only for rewarded closes, because HomeActivity posts nothing otherwise.
     */
    @Subscribe
    public void onRewardAdClose(RewardAdCloseEventBean eventBean) {
        handleSelectDate();
    }
}
