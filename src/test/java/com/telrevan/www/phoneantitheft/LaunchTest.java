/*
 * Tests the launch path from WelcomeActivity: the consent dialog on first launch, what agreeing or
 * refusing stores and opens, the signature check, and how each splash-ad source fails over to
 * MainActivity and stores which source to try next under splash_Which. launch builds the screen
 * and idles one second so timers and ad callbacks settle; consent stores the flag beforehand so
 * the dialog is skipped. assertMainOpenedOnce drains the started-activity queue to prove
 * MainActivity was requested exactly once and the welcome screen closed.
 */
package com.telrevan.www.phoneantitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.AdSdkInitializer;
import app.antitheft.ui.WelcomeStartupTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppHost.install();
    }

    private static WelcomeActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.idle(1000);
        return welcome;
    }

    private static void consent() {
        MyApplication.instance.preferences.edit().putBoolean("isHaveYinsi", true).commit();
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** MainActivity was asked for exactly once. */
    private static void assertMainOpenedOnce(WelcomeActivity welcome) {
        // getNextStartedActivity removes the intent it returns, so the null on the second call
        // proves no duplicate start.
        Intent first = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(first);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void launcherReachesMainScreen() {
        WelcomeActivity welcome = launch();
        // Agreeing, then letting 100 ms pass, leads to MainActivity, whose list shows nine
        // entries.
        AppHost.press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        AppHost.idle(100);
        MainActivity main = AppHost.openNext(welcome, MainActivity.class);
        assertEquals(9, main.listView.getAdapter().getCount());
    }

    @Test
    public void firstLaunchShowsConsentWithHeadingsAndLinks() {
        WelcomeActivity welcome = launch();
        AlertDialog dialog = shownDialog();
        // The consent text is expected to carry seven style spans and two clickable links; the
        // first link's text is checked exactly.
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        Spanned content = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        assertEquals(7, content.getSpans(0, content.length(), StyleSpan.class).length);
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        // The spans are clicked with a null view; the first opens a screen with TAG 1, the second
        // opens YinsiActivity with TAG 2.
        links[0].onClick(null);
        assertEquals(1, shadowOf(welcome).getNextStartedActivity().getIntExtra("TAG", 0));
        links[1].onClick(null);
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(YinsiActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(2, policy.getIntExtra("TAG", 0));
        assertEquals("同意", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("不同意", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void agreeStoresConsentAndNextLaunchAsksNoMore() {
        // After agreeing, the flag is stored and MainActivity opens once.
        WelcomeActivity welcome = launch();
        AppHost.press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        AppHost.idle(1000);
        assertTrue(MyApplication.instance.preferences.getBoolean("isHaveYinsi", false));
        assertMainOpenedOnce(welcome);

        // The second launch must show no new dialog, so the latest dialog is still the consent
        // dialog from the first launch.
        AlertDialog consentDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        WelcomeActivity again = launch();
        assertTrue(ShadowAlertDialog.getLatestDialog() == consentDialog);
        assertMainOpenedOnce(again);
    }

    @Test
    public void refuseClosesAppAndOpensNothing() {
        WelcomeActivity welcome = launch();
        // Refusing finishes the screen, opens nothing and stores no consent value at all.
        AppHost.press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        AppHost.idle(1000);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(MyApplication.instance.preferences.contains("isHaveYinsi"));
    }

    @Test
    public void signatureCheckStaysInForce() {
        consent();
        // Only create runs, not setup, and the startup task is run by hand so its result is
        // checked before anything else is posted.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertFalse(welcome.isFinishing());
        new WelcomeStartupTask(welcome).run();
        // Online, the ad path is still loading: only the signature check (this package has its own
        // signature, not the one it asks for) has finished the screen.
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void pangleSplashFailsOverToMainOnceAndStoresTencentNext() {
        // With splash_Which unset, read as 0, the default source fails over to MainActivity and
        // the value becomes 2.
        consent();
        WelcomeActivity welcome = launch();
        assertMainOpenedOnce(welcome);
        assertEquals(2, MyApplication.instance.preferences.getInt("splash_Which", 0));
    }

    @Test
    public void tencentSplashFailsOverToMainOnceAndStoresPangleNext() {
        consent();
        // Starting from 2 the failover stores 3; starting from 1 it stores 2.
        MyApplication.instance.preferences.edit().putInt("splash_Which", 2).commit();
        WelcomeActivity welcome = launch();
        assertMainOpenedOnce(welcome);
        assertEquals(3, MyApplication.instance.preferences.getInt("splash_Which", 0));
    }

    @Test
    public void mediationSplashPathEndsOnMainOnce() {
        consent();
        MyApplication.instance.preferences.edit().putInt("splash_Which", 1).commit();
        WelcomeActivity welcome = launch();
        assertMainOpenedOnce(welcome);
        assertEquals(2, MyApplication.instance.preferences.getInt("splash_Which", 0));
    }

    @Test
    public void unavailableMediationSplashEndsOnMainWithoutLoadingMore() {
        consent();
        MyApplication.instance.preferences.edit().putInt("splash_Which", 1).commit();
        // With useSecondaryId off the mediation source is unavailable, so no splash holder is
        // created, yet the next source is still set to 2.
        AdSdkInitializer.useSecondaryId = false;
        WelcomeActivity welcome = launch();
        assertMainOpenedOnce(welcome);
        assertNull(welcome.splashAdHolder);
        assertNull(welcome.splashHolder);
        assertEquals(2, MyApplication.instance.preferences.getInt("splash_Which", 0));
    }

    @Test
    public void offlineOpensMainAtOnce() {
        consent();
        // Offline, MainActivity opens at once and splash_Which stays 0.
        AppHost.offline();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.idle(1000);
        assertMainOpenedOnce(welcome);
        assertEquals(0, MyApplication.instance.preferences.getInt("splash_Which", 0));
    }
}
