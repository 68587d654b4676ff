/*
 * Builds the edit story line activity through Robolectric's full setup, then checks that its view
 * setup ran and that its recycler view field was filled.
 */
package com.cytebex.movesx.ui.storyline.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cytebex.movesx.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The edit story line screen. */
public class EditStoryLineActivityTest extends AppTest {

    @Test
    public void opensAndSetsItselfUp() {
        EditStoryLineActivity activity = Robolectric.buildActivity(EditStoryLineActivity.class).setup().get();
        assertTrue(activity.isViewSetup());
        assertNotNull(activity.recyclerView);
    }
}
