package com.cytebex.movesx.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.cytebex.movesx.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J13: the foreground test service. */
public class TestServicesTest extends AppTest {

    @Test
    public void startPostsTheForegroundTestNotice() {
        TestServices service = Robolectric.buildService(TestServices.class).create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("TEST_SERVICE_ID", notice.getChannelId());
        assertEquals("标题", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("测试前台服务", notice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }
}
