/*
 * Starts TestServices through Robolectric's controller, create then a start command with id 1, and
 * reads the last foreground notification. The first test runs at the default SDK level and checks
 * the channel, title, text and notification id. The second lowers SDK_INT to N_MR1 and checks that
 * the notice has no channel but keeps the same text.
 */
package com.cytebex.movesx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Build;

import com.cytebex.movesx.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The foreground test service. */
public class TestServicesTest extends AppTest {

    @Test
    public void startPostsTheForegroundTestNotice() {
        TestServices service = Robolectric.buildService(TestServices.class).create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("TEST_SERVICE_ID", notice.getChannelId());
        assertEquals("标题", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("测试前台服务", notice.extras.getString(Notification.EXTRA_TEXT));
        // The notification id matches the start id of 1 passed above.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void beforeAndroidOTheNoticeHasNoChannel() {
        int sdk = Build.VERSION.SDK_INT;
        // N_MR1 is API 25, the last level before notification channels arrived in API 26.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            TestServices service = Robolectric.buildService(TestServices.class).create().startCommand(0, 1).get();
            Notification notice = shadowOf(service).getLastForegroundNotification();
            assertNull(notice.getChannelId());
            assertEquals("测试前台服务", notice.extras.getString(Notification.EXTRA_TEXT));
        } finally {
            // Restored in finally, so later tests see the real level even when an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
