/*
 * Robolectric tests for the main menu and the per-mode screen. The main list must open
 * ModeActivity with a 1-based "Tag" extra. ModeActivity picks its title, tips and images from that
 * tag, and its start button launches AntitheftActivity with the same tag. The Bluetooth mode, tag
 * 7, puts a permission gate in front of arming: a confirmation dialog, then a runtime request for
 * five Bluetooth permissions, then either arming or a dialog that leads to the app's system
 * details page.
 */
package com.telrevan.www.phoneantitheft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.suyanapps.phoneantitheft.R;

@RunWith(RobolectricTestRunner.class)
public class ModeTest {

    /**
     * Order matters here: assertArrayEquals compares position by position, and the same array is
     * handed back to onRequestPermissionsResult, so it must match what ModeActivity requests.
     */
    private static final String[] BLUETOOTH = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity being built.
        AppHost.install();
    }

    /**
     * Builds ModeActivity through its full lifecycle with the given tag, then idles 500 ms so work
     * posted while the screen opens can run before the test reads any views.
     */
    private static ModeActivity openMode(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModeActivity.class).putExtra("Tag", tag);
        ModeActivity mode = Robolectric.buildActivity(ModeActivity.class, intent).setup().get();
        AppHost.idle(500);
        return mode;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test at once when no dialog has been shown, so callers never get null back.
     */
    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void mainScreenListsNineModesAndOpensEachWithItsTag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.listView;
        assertEquals(9, list.getAdapter().getCount());
        String[] names = new String[9];
        // Adapter rows are 0-based but tags are 1-based: row n-1 must launch ModeActivity with Tag
        // n, so the first row sends 1 and the last row sends 9.
        for (int n = 1; n <= 9; n++) {
            android.view.View row = list.getAdapter().getView(n - 1, null, list);
            names[n - 1] = ((TextView) row.findViewById(R.id.item_textview_main)).getText().toString();
            assertNotNull(((android.widget.ImageView) row.findViewById(R.id.item_imageview_main)).getDrawable());
            // getNextStartedActivity removes the intent it returns, so each iteration reads only
            // the launch caused by its own click.
            row.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ModeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(n, intent.getIntExtra("Tag", 0));
        }
        // Only the first, eighth and ninth names are pinned, as literal text in the app's
        // language.
        assertEquals("口袋模式", names[0]);
        assertEquals("关机模式", names[7]);
        assertEquals("WiFi模式", names[8]);
    }

    @Test
    public void mainScreenOpensSettingsAndShowsTips() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right bar button opens settings, and the left one shows the tips dialog, whose title
        // and two buttons are labelled from string resources.
        main.findViewById(R.id.barRightTextView).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.barLeftTextView).performClick();
        AlertDialog tips = latestDialog();
        assertEquals(main.getString(R.string.Tips), shadowOf(tips).getTitle().toString());
        assertEquals(main.getString(R.string.Drop_out), tips.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(main.getString(R.string.Carry_on), tips.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void modeScreenShowsItsModeAndFallsBackToAirplane() throws InterruptedException {
        // Tag 1 fills the title and tips from its own resources; awaitPicture waits for each image
        // view to get a picture instead of reading it at once.
        ModeActivity pocket = openMode(1);
        assertEquals(pocket.getString(R.string.Pocket_Mode), pocket.titleTextView.getText().toString());
        assertEquals(pocket.getString(R.string.Pocket_Mode_Tips), pocket.modeTextView.getText().toString());
        assertNotNull(AppHost.awaitPicture(pocket.modeImageView));
        assertNotNull(AppHost.awaitPicture(pocket.backgroundImageView));

        // Tag 9's tips are compared as a literal and read through the view id rather than the
        // field.
        ModeActivity wifi = openMode(9);
        assertEquals("WiFi模式", wifi.titleTextView.getText().toString());
        assertEquals("●当手机WiFi断开时立即报警", text(wifi, R.id.modeTextView));

        // Tag 0, which no main-list row sends, must show the airplane mode's title and tips.
        ModeActivity other = openMode(0);
        assertEquals(other.getString(R.string.Airplane_Mode), other.titleTextView.getText().toString());
        assertEquals(other.getString(R.string.Airplane_Mode_Tips), other.modeTextView.getText().toString());

        // The left bar button must close the screen.
        other.findViewById(R.id.barLeftButton).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void startArmsModeWithItsTag() {
        // Tag 3 has no permission step, so one click starts AntitheftActivity directly and passes
        // the tag on.
        ModeActivity charging = openMode(3);
        charging.findViewById(R.id.openAntitheft).performClick();
        Intent intent = shadowOf(charging).getNextStartedActivity();
        assertEquals(AntitheftActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("Tag", 0));
    }

    @Test
    public void bluetoothAsksPermissionsThenArmsWhenGranted() {
        ModeActivity bluetooth = openMode(7);
        bluetooth.findViewById(R.id.openAntitheft).performClick();
        AlertDialog ask = latestDialog();
        assertEquals("温馨提示", shadowOf(ask).getTitle().toString());
        // Until the user answers the dialog, nothing is started.
        assertNull(shadowOf(bluetooth).getNextStartedActivity());

        // Declining closes the dialog without making any permission request.
        AppHost.press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertNull(shadowOf(bluetooth).getLastRequestedPermission());

        // A second click shows the dialog again; accepting it requests all five permissions under
        // request code 1359.
        bluetooth.findViewById(R.id.openAntitheft).performClick();
        AlertDialog again = latestDialog();
        AppHost.press(again, DialogInterface.BUTTON_POSITIVE);
        assertFalse(again.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(bluetooth).getLastRequestedPermission();
        assertEquals(1359, request.requestCode);
        assertArrayEquals(BLUETOOTH, request.requestedPermissions);

        // The result is delivered by calling the callback directly; five zeros are
        // PERMISSION_GRANTED, and arming must follow with tag 7.
        bluetooth.onRequestPermissionsResult(1359, BLUETOOTH, new int[]{0, 0, 0, 0, 0});
        Intent intent = shadowOf(bluetooth).getNextStartedActivity();
        assertEquals(AntitheftActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("Tag", 0));
    }

    @Test
    public void bluetoothRefusedShowsSettingsDialog() {
        ModeActivity bluetooth = openMode(7);
        // All five are denied (-1 is PERMISSION_DENIED), so nothing is armed and a dialog appears;
        // its positive button opens the system details page for this package.
        bluetooth.onRequestPermissionsResult(1359, BLUETOOTH, new int[]{-1, -1, -1, -1, -1});
        assertNull(shadowOf(bluetooth).getNextStartedActivity());
        AlertDialog settings = latestDialog();
        assertTrue(settings.isShowing());
        AppHost.press(settings, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(bluetooth).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + bluetooth.getPackageName(), intent.getDataString());

        // A second denial shows a fresh dialog, and its negative button only closes it without
        // starting anything.
        bluetooth.onRequestPermissionsResult(1359, BLUETOOTH, new int[]{-1, -1, -1, -1, -1});
        AlertDialog second = latestDialog();
        AppHost.press(second, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(second.isShowing());
        assertNull(shadowOf(bluetooth).getNextStartedActivity());
    }

    @Test
    public void bluetoothWithAPermissionArmsAtOnce() {
        // Granting only BLUETOOTH_CONNECT beforehand is enough for the click to arm straight away
        // with tag 7.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ModeActivity bluetooth = openMode(7);
        bluetooth.findViewById(R.id.openAntitheft).performClick();
        assertEquals(7, shadowOf(bluetooth).getNextStartedActivity().getIntExtra("Tag", 0));
    }
}
