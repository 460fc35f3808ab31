/*
 * Robolectric tests for the settings area. They cover the settings list and the screens it opens,
 * the praise dialog, the quick-unlock switch with its consent dialog, feedback by mail or by a
 * copy dialog, rating, the alarm sound choice, the privacy switch, the two agreement pages and the
 * help page. Results are read from intents captured by the activity's shadow, from the latest
 * dialog or toast, and from MyApplication.instance.preferences. Each test starts with
 * AppHost.install() and clears the static AudioPlayer.mediaPlayer, so a player left over from an
 * earlier test cannot affect the playback checks.
 */
package com.telrevan.www.phoneantitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.suyanapps.phoneantitheft.R;

import b.f.a.b.util.AudioPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        AppHost.install();
        AudioPlayer.mediaPlayer = null;
    }

    /**
     * Builds the settings screen fully and idles before returning, so queued work has run before
     * the test reads views.
     */
    private static SettingActivity settings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.idle(0);
        return activity;
    }

    /**
     * findViewById is generic, so the result is inferred as ListView with no explicit cast; an id
     * of another view type would fail only at run time with ClassCastException.
     */
    private static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Builds a fresh row view for the position and passes it to performItemClick, which fires the
     * list's item click listener with that position and id 0; the idle afterwards lets any posted
     * follow-up run.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        AppHost.idle(0);
    }

    /**
     * Reads and consumes the next started intent; if nothing was started this throws
     * NullPointerException, which fails the test.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Does not assert, so it returns null when no alert has been shown; callers that press buttons
     * on the result rely on an alert being there.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingActivity activity = settings();
        ListView list = list(activity, R.id.listView_fragmentsetting);
        // Of the six rows, 2 opens the sound setting, 4 the privacy setting, 5 the help course,
        // and 3 sends a mail intent; rows 0 and 1 have their own tests below.
        assertEquals(6, list.getAdapter().getCount());
        tapRow(list, 2);
        assertEquals(SoundsetActivity.class.getName(), startedClass(activity));
        tapRow(list, 4);
        assertEquals(PrivacySettingActivity.class.getName(), startedClass(activity));
        tapRow(list, 5);
        assertEquals(WhitelistCourseActivity.class.getName(), startedClass(activity));
        tapRow(list, 3);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void praiseDialogSendsFeedbackRatesAndCloses() {
        SettingActivity activity = settings();
        // Row 0 opens a plain Dialog, not an AlertDialog, so it is read through ShadowDialog; its
        // three buttons send feedback mail, open this package's store page through a market: URI,
        // and close the dialog.
        tapRow(list(activity, R.id.listView_fragmentsetting), 0);
        Dialog praise = ShadowDialog.getLatestDialog();
        assertTrue(praise.isShowing());
        praise.findViewById(R.id.Alert_Btn_tucao).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        praise.findViewById(R.id.Alert_Btn_guli).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        praise.findViewById(R.id.Alert_Btn_Close).performClick();
        assertFalse(praise.isShowing());
    }

    @Test
    public void quickUnlockSwitchAsksBeforeTurningOn() {
        SettingActivity activity = settings();
        ListView list = list(activity, R.id.listView_fragmentsetting);
        // Row 1's switch is an ImageButton whose selected state follows the isScreenStopJB
        // preference, starting off.
        ImageButton toggle = list.getAdapter().getView(1, null, list).findViewById(R.id.item_kaiguanBtn_cell);
        assertFalse(toggle.isSelected());

        // Turning the switch on asks first: while the dialog is open the preference stays false,
        // and the negative button leaves both the switch and the preference off.
        toggle.performClick();
        AlertDialog ask = latestAlert();
        assertFalse(MyApplication.instance.preferences.getBoolean("isScreenStopJB", false));
        AppHost.press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(toggle.isSelected());
        assertFalse(ask.isShowing());
        assertFalse(MyApplication.instance.preferences.getBoolean("isScreenStopJB", false));

        // The positive button, labelled from R.string.Agree, turns both the switch and the
        // preference on.
        toggle.performClick();
        AlertDialog agree = latestAlert();
        assertEquals(activity.getString(R.string.Agree), agree.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        AppHost.press(agree, DialogInterface.BUTTON_POSITIVE);
        assertTrue(toggle.isSelected());
        assertTrue(MyApplication.instance.preferences.getBoolean("isScreenStopJB", false));

        // Turning the switch off needs no consent, as the identity check shows that no new alert
        // appeared; the preference is read with default true, so a missing key fails the check
        // instead of passing it.
        toggle.performClick();
        assertTrue(latestAlert() == agree);
        assertFalse(toggle.isSelected());
        assertFalse(MyApplication.instance.preferences.getBoolean("isScreenStopJB", true));
    }

    @Test
    public void feedbackOnlineMailsOrSaysThereIsNoMailApp() {
        SettingActivity activity = settings();
        // sendFeedback is static and takes the activity; when a mail app resolves, it starts a
        // SENDTO mailto intent whose subject is built from app_name and whose body joins two
        // strings with a colon and a newline.
        SettingActivity.sendFeedback(activity);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:feedback@apps.example", mail.getDataString());
        assertEquals("Feedback-" + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.Application_Market) + ":\n" + activity.getString(R.string.Feedback), mail.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities(true) makes startActivity fail when no activity can handle the intent;
        // sendFeedback must then show the Have_not_Mailbox toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingActivity.sendFeedback(activity);
        assertEquals(activity.getString(R.string.Have_not_Mailbox), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOfflineOffersTheAddressToCopy() {
        // AppHost.offline() is called before the screen is built; sendFeedback then shows the
        // address in a dialog, and its positive button copies the address to the clipboard and
        // shows a confirmation toast.
        AppHost.offline();
        SettingActivity activity = settings();
        SettingActivity.sendFeedback(activity);
        AlertDialog mail = latestAlert();
        assertEquals("邮箱", shadowOf(mail).getTitle().toString());
        assertEquals("feedback@apps.example", shadowOf(mail).getMessage().toString());
        AppHost.press(mail, DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@apps.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The negative button only dismisses the dialog, and nothing is started.
        SettingActivity.sendFeedback(activity);
        AlertDialog again = latestAlert();
        AppHost.press(again, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensMarketOrThanksOffline() {
        SettingActivity activity = settings();
        // With intents that cannot be resolved, the rate listener cannot open a store and must
        // show the Have_not_ApplicationMarket toast; it is built directly and clicked with a null
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new app.antitheft.ui.SettingRateListener(activity).onClick(null);
        assertEquals(activity.getString(R.string.Have_not_ApplicationMarket), ShadowToast.getTextOfLatestToast());

        // After AppHost.offline(), the same click shows a rating dialog, and its positive button
        // closes it.
        AppHost.offline();
        new app.antitheft.ui.SettingRateListener(activity).onClick(null);
        AlertDialog thanks = latestAlert();
        assertEquals("给我评分", shadowOf(thanks).getTitle().toString());
        assertEquals("好的", thanks.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        AppHost.press(thanks, DialogInterface.BUTTON_POSITIVE);
        assertFalse(thanks.isShowing());
    }

    @Test
    public void soundRowsPlayStopAndChoose() {
        // There are nine sound rows, each labelled with the yinxiao string plus a 1-based number,
        // so row index 2 reads that string followed by 3.
        SoundsetActivity activity = Robolectric.buildActivity(SoundsetActivity.class).setup().get();
        AppHost.idle(0);
        ListView list = activity.listView;
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.yinxiao) + "3", ((TextView) list.getChildAt(2).findViewById(R.id.item_textview_fileName_YinxiaoListView)).getText().toString());

        // Row 1's play button starts alert1 and marks itself selected; a second tap stops the
        // sound and clears the mark.
        play(list, 1).performClick();
        AppHost.idle(0);
        assertTrue(AppHost.playing(R.raw.alert1));
        assertTrue(play(list, 1).isSelected());
        play(list, 1).performClick();
        AppHost.idle(0);
        assertFalse(AppHost.playing(R.raw.alert1));
        assertFalse(play(list, 1).isSelected());

        // Starting row 2 while row 1 plays switches playback to alert2 and moves the mark to row
        // 2; after 1000 ms of idle the mark clears with no tap.
        play(list, 1).performClick();
        AppHost.idle(0);
        play(list, 2).performClick();
        AppHost.idle(0);
        assertTrue(AppHost.playing(R.raw.alert2));
        assertFalse(play(list, 1).isSelected());
        assertTrue(play(list, 2).isSelected());
        AppHost.idle(1000);
        assertFalse(play(list, 2).isSelected());

        // Tapping row 4 itself, not its play button, stores selectItem as 4 and BaojingID as the
        // alert4 raw resource; only that row's check view is then visible.
        tapRow(list, 4);
        assertEquals(4, MyApplication.instance.preferences.getInt("selectItem", 0));
        assertEquals(R.raw.alert4, MyApplication.instance.preferences.getInt("BaojingID", 0));
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.item_button2_YinxxiaoListView).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.item_button2_YinxxiaoListView).getVisibility());
    }

    /**
     * Plays row 0 after row 1 has been started and stopped: row 0 must still play baojing, show as
     * selected, and stop on a second tap.
     */
    @Test
    public void firstRowPlayedAfterAStopShowsPlayingAndStops() {
        SoundsetActivity activity = Robolectric.buildActivity(SoundsetActivity.class).setup().get();
        AppHost.idle(0);
        ListView list = activity.listView;
        play(list, 1).performClick();
        AppHost.idle(0);
        play(list, 1).performClick();
        AppHost.idle(0);
        play(list, 0).performClick();
        AppHost.idle(0);
        assertTrue(AppHost.playing(R.raw.baojing));
        assertTrue(play(list, 0).isSelected());
        play(list, 0).performClick();
        AppHost.idle(0);
        assertFalse(AppHost.playing(R.raw.baojing));
    }

    /**
     * Uses getChildAt, so it reaches only rows laid out as visible children, and the index equals
     * the adapter position only while the list sits at the top.
     */
    private static ImageButton play(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.item_button_YinxxiaoListView);
    }

    @Test
    public void privacySwitchFlipsOnEveryTapAndRowsOpenPages() {
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        AppHost.idle(0);
        // The expected values after the first, second and third tap are false, true, false, so the
        // switch starts on; reading with the opposite default makes a missing key fail the check.
        for (boolean expected : new boolean[]{false, true, false}) {
            activity.listView.getChildAt(0).findViewById(R.id.item_button_kaiguan_PrivacySetListView).performClick();
            AppHost.idle(0);
            assertEquals(expected, MyApplication.instance.preferences.getBoolean("isGeXingHua", !expected));
        }
        // Rows 1 and 2 open the agreement page with the uppercase TAG extra set to 1 or 2, unlike
        // the Tag extra the mode screens use.
        tapRow(activity.listView, 1);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("TAG", 0));
        tapRow(activity.listView, 2);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("TAG", 0));
    }

    @Test
    public void agreementPagesShowTheirTitleAndAssetAndClose() throws Exception {
        String[][] pages = {{"1", "用户协议", "yonghuHtml.html"}, {"2", "隐私政策", "yinsiHtml.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), YinsiActivity.class).putExtra("TAG", Integer.parseInt(page[0]));
            YinsiActivity activity = Robolectric.buildActivity(YinsiActivity.class, intent).setup().get();
            assertEquals(page[1], ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());
            assertEquals("file:///android_asset/" + page[2], shadowOf(activity.webView).getLastLoadedUrl());
            activity.getAssets().open(page[2]).close();
            // The left bar button must close each page.
            activity.findViewById(R.id.barLeftButton).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void helpShowsTutorialOpensAppSettingsAndCloses() throws Exception {
        // The help page loads its tutorial asset, and goButton opens the system details page for
        // this package.
        WhitelistCourseActivity activity = Robolectric.buildActivity(WhitelistCourseActivity.class).setup().get();
        assertEquals("设置教程", ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());
        WebView page = activity.webView;
        assertEquals("file:///android_asset/WhitelistCourse.html", shadowOf(page).getLastLoadedUrl());
        activity.getAssets().open("WhitelistCourse.html").close();

        activity.goButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        activity.findViewById(R.id.barLeftButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
