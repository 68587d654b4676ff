/*
 * Tests the settings screen reached from the story line in the home screen. A cached walk is shown
 * first, then the settings row is tapped. The unit row is toggled twice, and each time the stored
 * preference, the row's subtitle and the redrawn story line row are checked. The story line
 * fragment and the settings activity are both alive, so the redraw is read straight from the
 * fragment.
 */
package com.cytebex.movesx.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytebex.movesx.AppServerTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.ui.about.AboutActivity;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineFragment;
import com.cytebex.movesx.util.DateUtils;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Settings, opened from the story line; the distance unit redraws the story line. */
public class SettingActivityTest extends AppServerTest {

    /**
     * Idles first so pending redraws land, and returns empty text while no move row exists, so
     * await keeps polling.
     */
    private static String moveRowText(StoryLineFragment storyLine) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView desc = storyLine.recyclerView.findViewById(R.id.item_storyline_move_desc);
        return desc == null ? "" : desc.getText().toString();
    }

    /** ButterKnife's click listener takes the next tap only after the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unitSwitchRedrawsStoryLineAndAboutRowOpensAbout() throws Exception {
        // Today's story line, cached less than 30 minutes ago: one 1234 m walk.
        StoryLineModel cached = new StoryLineModel();
        cached.setDate(DateUtils.getDateFormate(new Date(), "yyyyMMdd'T'Z"));
        // 1234 m shows as 1.2km in metric; in imperial, 1234 / 1609.344 ≈ 0.77, shown as 0.8mi.
        cached.setJson("{\"segments\":[{\"type\":\"move\",\"activities\":[{\"activity\":\"walking\","
                + "\"startTime\":\"0\",\"endTime\":\"600000\",\"distance\":1234.0}]}]}");
        cached.setTimeStamp(System.currentTimeMillis());
        new DatabaseHelperFactory().create().saveStoryLine(cached);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StoryLineFragment storyLine =
                (StoryLineFragment) home.getSupportFragmentManager().findFragmentByTag("story_fragment");
        // Waits for the fragment to show the cached row in the default metric unit.
        await(() -> moveRowText(storyLine).endsWith("1.2km"));

        tap(storyLine.recyclerView.findViewById(R.id.item_storyline_topbar_setting));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        View unitRow = setting.findViewById(R.id.setting_unit);
        TextView unitSub = unitRow.findViewById(R.id.setting_item_sub_title);
        assertEquals("Metric (km)", unitSub.getText().toString());

        tap(unitRow);
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the check.
        assertFalse(new SharedPrefHelperFactory().getInstance().getBoolean("sharedpref_metric_unit", true));
        assertEquals("Imperial (mi)", unitSub.getText().toString());
        assertTrue(moveRowText(storyLine), moveRowText(storyLine).endsWith("0.8mi"));

        tap(unitRow);
        assertTrue(new SharedPrefHelperFactory().getInstance().getBoolean("sharedpref_metric_unit", false));
        assertEquals("Metric (km)", unitSub.getText().toString());
        assertTrue(moveRowText(storyLine), moveRowText(storyLine).endsWith("1.2km"));

        tap(setting.findViewById(R.id.setting_about));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The toolbar's back button must finish settings.
        tap(setting.findViewById(R.id.toolbar_nav_back));
        assertTrue(setting.isFinishing());
    }
}
