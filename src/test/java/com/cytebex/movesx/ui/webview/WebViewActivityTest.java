/*
 * Opens the web view activity with the title and asset URL the callers pass. It checks the toolbar
 * title, the loaded URL with JavaScript enabled and the asset's HTML, then checks that the back
 * button finishes the activity.
 */
package com.cytebex.movesx.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.R;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web page, with the extras the tutorial and About put in. */
public class WebViewActivityTest extends AppTest {

    @Test
    public void showsTitleAndUrlFromExtrasBackCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.ARG_TITLE, "Privacy Policy")
                .putExtra(WebViewActivity.ARG_CONTENT, "file:///android_asset/privacy.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webview_webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The web view check covers only the URL string, so the asset is opened here to show that
        // the file behind it exists and is HTML.
        try (InputStream asset = page.getAssets().open("privacy.html")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            assertTrue(new Scanner(asset).useDelimiter("\\A").next().contains("<html"));
        }

        page.findViewById(R.id.toolbar_nav_back).performClick();
        // Runs any work the click queued on the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
