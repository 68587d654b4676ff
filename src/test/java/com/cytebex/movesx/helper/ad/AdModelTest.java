package com.cytebex.movesx.helper.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.model.response.fastlogin.UserModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/** The ad limit of a day, on which the banner and the calendar's reward dialog rest. */
public class AdModelTest extends AppTest {

    private static String day(int daysFromNow, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromNow);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    private static void accountCreated(int daysAgo) {
        UserModel user = new UserModel();
        user.setCreated_at(day(-daysAgo, "yyyy-MM-dd'T'HH:mm:ssXXX"));
        new UserProfileFactoryModel().getInstance().setUser(user);
    }

    @Test
    public void limitedWithoutDateOnRewardedDaysAndInTheFirstThreeDays() {
        AdModel ads = new AdFactoryModel().getInstance();
        String today = day(0, "yyyyMMdd'T'Z");
        String yesterday = day(-1, "yyyyMMdd'T'Z");
        // No user known yet.
        assertTrue(ads.isReachLimit(today));

        // The first three days after the account was made hold for every day.
        accountCreated(2);
        assertTrue(ads.isReachLimit(today));
        assertTrue(ads.isReachLimit(yesterday));

        accountCreated(3);
        assertFalse(ads.isReachLimit(today));
        assertFalse(ads.isReachLimit(yesterday));
        assertTrue(ads.isReachLimit(""));
        assertTrue(ads.isReachLimit(null));

        // A day opened with a reward is at its limit; the others are not.
        ads.saveRewardAdDate(yesterday);
        assertTrue(ads.isReachLimit(yesterday));
        assertFalse(ads.isReachLimit(today));
    }
}
