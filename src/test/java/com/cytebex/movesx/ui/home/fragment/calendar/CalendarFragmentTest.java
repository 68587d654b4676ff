/*
 * Tests the calendar over the story line in two ways. Through the home page, it opens and closes
 * the calendar, checks the range from account creation to today, and moves between months with
 * arrows that hide at the ends of the range. It taps an unrewarded day to get the reward dialog,
 * whose button records the day and switches the story line, then taps today, already rewarded,
 * which switches at once. Separately, it drives the presenter with a fake view that records its
 * calls, showing that the dialog needs a loaded reward ad.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytebex.movesx.AppServerTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.helper.ad.AdFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileModel;
import com.cytebex.movesx.model.response.fastlogin.UserModel;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.widgets.AdWatchDialog;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The calendar over the story line, and the presenter's choice between reward and switch. */
public class CalendarFragmentTest extends AppServerTest {

    private static String format(Date date, String pattern) {
        // Uses the default locale and time zone, as do the app's date strings compared against it.
        return new SimpleDateFormat(pattern).format(date);
    }

    /** A click, then the looper runs so that the click debouncer and fragment commits finish. */
    private static void click(View view) {
        // performClick returns true only when a click listener is attached, so an unbound view
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CalendarFragment openCalendar(HomeActivity home) {
        // The calendar icon in the story line's top bar replaces the home container's fragment
        // with the calendar.
        click(home.findViewById(R.id.item_storyline_topbar_calendar));
        CalendarFragment calendar = (CalendarFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertNotNull(calendar);
        return calendar;
    }

    /** Taps the day's cell in the month grid (six weeks from the Sunday on or before the 1st). */
    private static void tap(CalendarFragment calendar, Calendar day) {
        // Child 1 of the CalendarView is taken as the visible month grid.
        View grid = calendar.newCalendarView.getChildAt(1);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Zero-based cell from the grid's first Sunday; for example, the 10th of a month whose 1st
        // is a Wednesday (DAY_OF_WEEK 4) gives 10 - 1 + 4 - 1 = 12, that is column 5 of row 1.
        int cell = day.get(Calendar.DAY_OF_MONTH) - 1 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The centre of the column; the width is divided by 7 in integer arithmetic first.
        float x = (cell % 7 + 0.5f) * (grid.getWidth() / 7);
        // The grid is taken as six equal rows.
        float y = (cell / 7 + 0.5f) * (grid.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap rather than a swipe.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String topBarDay(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.item_storyline_topbar_time)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ?> schemeDays(CalendarView view) throws Exception {
        // Reads CalendarView's private schemes map by reflection; its keys are the marked days.
        Field field = CalendarView.class.getDeclaredField("schemes");
        field.setAccessible(true);
        return (Map<String, ?>) field.get(view);
    }

    @Test
    public void calendarPicksDayWatchesRewardAndSwitchesStoryLine() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserProfileModel profile = new UserProfileFactoryModel().getInstance();
        // Logged in, and today's story line has arrived.
        await(() -> profile.getUser() != null && home.findViewById(R.id.loading_container).getVisibility() == View.GONE);
        // The account was made 40 days ago, so the range spans more than one month; today has
        // already been opened with a reward.
        Calendar created = Calendar.getInstance();
        // Forty days back always crosses at least one month boundary, so the month arrows get
        // exercised.
        created.add(Calendar.DAY_OF_MONTH, -40);
        // Changes the creation date on the logged-in user held in memory.
        profile.getUser().setCreated_at(format(created.getTime(), "yyyy-MM-dd'T'HH:mm:ssXXX"));
        Calendar today = Calendar.getInstance();
        // Saving today as a rewarded day puts today at its ad limit.
        new AdFactoryModel().getInstance().saveRewardAdDate(format(today.getTime(), "yyyyMMdd'T'Z"));
        String monthFormat = home.getString(R.string.calendar_title_date_format);
        String dayFormat = home.getString(R.string.home_story_line_date_format);

        openCalendar(home);
        click(home.findViewById(R.id.calendar_top_close));
        // Closing removes the fragment tagged frag_tag_calendar.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("frag_tag_calendar"));

        CalendarFragment calendar = openCalendar(home);
        // The calendar opens at the day the story line shows, which is today.
        assertEquals(format(today.getTime(), "yyyyMMdd'T'Z"), calendar.getIntentCalendarLocationDay());
        CalendarView view = calendar.newCalendarView;
        // The minimum of the range is the account's creation day, and the maximum is today.
        assertEquals(format(created.getTime(), "yyyyMMdd"), view.getMinRangeCalendar().toString());
        assertEquals(format(today.getTime(), "yyyyMMdd"), view.getMaxRangeCalendar().toString());
        assertEquals(format(today.getTime(), monthFormat), calendar.currentMonthView.getText().toString());
        // The current month is the last one in the range, so the right arrow is hidden.
        assertEquals(View.INVISIBLE, calendar.nextView.getVisibility());

        // Back month by month to the account's month, where the left arrow hides.
        Calendar month = Calendar.getInstance();
        // Only the month field is compared; forty days back means one or two steps.
        while (month.get(Calendar.MONTH) != created.get(Calendar.MONTH)) {
            assertEquals(View.VISIBLE, calendar.previousView.getVisibility());
            click(calendar.previousView);
            month.add(Calendar.MONTH, -1);
            assertEquals(format(month.getTime(), monthFormat), calendar.currentMonthView.getText().toString());
            assertEquals(View.VISIBLE, calendar.nextView.getVisibility());
        }
        assertEquals(View.INVISIBLE, calendar.previousView.getVisibility());

        // A day under its ad limit, with the reward ad loaded: the reward dialog.
        tap(calendar, created);
        // The tap must have opened the reward dialog.
        AdWatchDialog dialog = (AdWatchDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.ad_watch_btn));
        // The ad played: the day is recorded, the page closed and the story line shows that day.
        assertFalse(dialog.isShowing());
        String createdDay = format(created.getTime(), "yyyyMMdd'T'Z");
        // The button's click leaves a reward record for the created day in the database.
        assertNotNull(new DatabaseHelperFactory().create().getRewardAdModelByDate(createdDay));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("frag_tag_calendar"));
        // The top bar switches to the created day, formatted with the story line's date format.
        await(() -> format(created.getTime(), dayFormat).equals(topBarDay(home)));

        // Opened again at that day, both rewarded days are marked; today, at its limit, switches
        // at once.
        calendar = openCalendar(home);
        assertEquals(format(created.getTime(), monthFormat), calendar.currentMonthView.getText().toString());
        // Exactly two days are marked: the created day and today.
        assertEquals(Set.of(format(created.getTime(), "yyyyMMdd"), format(today.getTime(), "yyyyMMdd")),
                schemeDays(calendar.newCalendarView).keySet());
        // From the created month, today's month is at most two steps away; the loop stops once the
        // right arrow hides.
        for (int i = 0; i < 3 && calendar.nextView.getVisibility() == View.VISIBLE; i++) {
            click(calendar.nextView);
        }
        assertEquals(format(today.getTime(), monthFormat), calendar.currentMonthView.getText().toString());
        tap(calendar, today);
        // Today is at its limit, so no new dialog opens and the latest dialog is still the earlier
        // one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("frag_tag_calendar"));
        // Compared with endsWith, since today's top bar text may carry something before the date.
        await(() -> topBarDay(home).endsWith(format(today.getTime(), dayFormat)));
    }

    /** The reward dialog needs a loaded ad as well as a day under its limit; else the day is taken. */
    @Test
    public void dialogOnlyWithRewardAdLoaded() {
        Calendar created = Calendar.getInstance();
        // An account ten days old.
        created.add(Calendar.DAY_OF_MONTH, -10);
        UserModel user = new UserModel();
        user.setCreated_at(format(created.getTime(), "yyyy-MM-dd'T'HH:mm:ssXXX"));
        new UserProfileFactoryModel().getInstance().setUser(user);
        List<String> calls = new ArrayList<>();
        // A one-element array so the anonymous view below reads the value the test changes between
        // calls.
        boolean[] adLoaded = {true};
        CalendarPresenter presenter = new CalendarFactoryPresenter().create();
        // The fake view only records showRewardDialog and handleSelectDate, reports itself set up,
        // and reports the ad state from adLoaded.
        presenter.onViewAttached(new CalendarContract.View() {
            public void setCalendarShowDay(Date day) {
            }

            public String getIntentCalendarLocationDay() {
                return null;
            }

            public void setUpView(Date day) {
            }

            public void showRewardDialog(String day) {
                calls.add("dialog " + day);
            }

            public void onCloseClicked() {
            }

            public void handleSelectDate() {
                calls.add("switch");
            }

            public boolean isViewSetup() {
                return true;
            }

            public boolean isRewardLoaded() {
                return adLoaded[0];
            }
        });
        String day = format(new Date(), "yyyyMMdd'T'Z");
        // Today is under its limit and the ad is loaded, so the dialog is asked for; the fake
        // records it and saves nothing.
        presenter.onSelectedDayChange(day);
        adLoaded[0] = false;
        // The same day with no ad loaded goes straight to the switch.
        presenter.onSelectedDayChange(day);
        assertEquals(List.of("dialog " + day, "switch"), calls);
    }
}
