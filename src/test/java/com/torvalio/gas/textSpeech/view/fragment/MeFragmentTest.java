/*
 * Robolectric tests of MeFragment inside MainActivity: each test starts the main screen and taps
 * item_2 to show the fragment. It then taps the header or a list row and checks which screen was
 * started, which dialog opened or which toast appeared. The fields main and me carry the activity
 * and the fragment's root view between helper calls. openTab therefore needs main set first, and
 * text and clickRow need openTab to have run. Started screens are read one at a time from the
 * activity, and opened() skips any permission request the app starts on the way.
 */
package com.torvalio.gas.textSpeech.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.UpdateDialog;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.view.MainActivity;
import com.torvalio.gas.textSpeech.view.activity.LoginActivity;
import com.torvalio.gas.textSpeech.view.activity.PersonActivity;
import com.torvalio.gas.textSpeech.view.activity.SettingActivity;
import com.torvalio.gas.textSpeech.view.activity.SuggestionActivity;
import com.torvalio.gas.textSpeech.view.activity.VoiceSetActivity;
import com.torvalio.gas.textSpeech.wheel.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTest {
    private MainActivity main;
    private View me;

    @Test
    public void headerAndRows() {
        // Row positions as these checks use them: 0 voice settings, 1 suggestions, 2 share dialog,
        // 3 update check, 4 settings.
        ListView rows = openMeTab();
        assertEquals(Constants.getUserName(), text(R.id.tv_login_resister));
        assertEquals(main.getString(R.string.me_head_sign), text(R.id.tv_sign));
        me.findViewById(R.id.relayout_login_resister).performClick();
        assertOpened(PersonActivity.class);

        clickRow(rows, 0);
        assertOpened(VoiceSetActivity.class);
        clickRow(rows, 1);
        assertOpened(SuggestionActivity.class);
        clickRow(rows, 4);
        assertOpened(SettingActivity.class);

        // With no share target app installed, the share button closes the dialog and only shows a
        // toast.
        Dialog share = clickRow(rows, 2);
        share.findViewById(R.id.tv_share_wx).performClick();
        assertFalse(share.isShowing());
        assertEquals("您还没有安装微信", toast());

        // HomeFragment stored the time on start: no update due yet
        Dialog loading = clickRow(rows, 3);
        // A loading dialog shows at once and closes within 500 ms. With a recent stored time the
        // check ends in the me_new_version toast, and a stored time of "0" makes it show an
        // UpdateDialog instead.
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(loading.isShowing());
        assertEquals(main.getString(R.string.me_new_version), toast());
        StorageDataUtils.saveString("user_time", "0");
        clickRow(rows, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(dialog() instanceof UpdateDialog && dialog().isShowing());
    }

    @Test
    public void loggedOutHeaderOpensLogin() {
        main = start(MainActivity.class, null);
        // The phone is cleared after the activity starts but before the tab opens, and the header
        // is then expected in its logged-out form.
        StorageDataUtils.saveString(Constants.PHONE, "");
        openTab();
        assertEquals(main.getString(R.string.me_login_rest), text(R.id.tv_login_resister));
        assertEquals(main.getString(R.string.me_head_values), text(R.id.tv_sign));
        me.findViewById(R.id.relayout_login_resister).performClick();
        assertOpened(LoginActivity.class);
    }

    @Test
    public void shareIntentsWhenWeChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager makes the share target count as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ListView rows = openMeTab();
        String[][] targets = {{"com.tencent.mm.ui.tools.ShareImgUI", "图片分享"},
                {"com.tencent.mm.ui.tools.ShareToTimeLineUI", "分享图片"}};
        int[] buttons = {R.id.tv_share_wx, R.id.tv_share_wxpyq};
        // Each button must send ACTION_SEND to its own class in that package with its own text.
        // The dialog is reopened for every button because a press closes it.
        for (int i = 0; i < buttons.length; i++) {
            Dialog share = clickRow(rows, 2);
            share.findViewById(buttons[i]).performClick();
            assertFalse(share.isShowing());
            Intent sent = opened();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(targets[i][0], sent.getComponent().getClassName());
            assertEquals(targets[i][1], sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        Dialog share = clickRow(rows, 2);
        // Cancel closes the dialog without starting anything, so opened() gives null.
        share.findViewById(R.id.tv_cancel_share).performClick();
        assertFalse(share.isShowing());
        assertNull(opened());
    }

    @Test
    public void updateCheckDroppedWhenTheScreenCloses() {
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        main = controller.get();
        // A recent stored time means the check would end in the me_new_version toast; destroying
        // the screen during the 500 ms delay must drop that toast.
        StorageDataUtils.saveString("user_time", String.valueOf(System.currentTimeMillis()));
        clickRow(openTab(), 3);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals(main.getString(R.string.me_new_version), toast());
    }

    private ListView openMeTab() {
        main = start(MainActivity.class, null);
        return openTab();
    }

    private ListView openTab() {
        main.findViewById(R.id.item_2).performClick();
        idle();
        // The fragment is looked up by its class name as tag, after the tab click and idle() have
        // run.
        me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).getView();
        return me.findViewById(R.id.mListview);
    }

    /** Taps a row; answers the dialog then on top. */
    private Dialog clickRow(ListView rows, int position) {
        // getChildAt(position) reaches only rows already laid out; the position doubles as the row
        // id.
        rows.performItemClick(rows.getChildAt(position), position, position);
        idle();
        return dialog();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /** The next screen started, past the system's permission request screen. */
    private Intent opened() {
        Intent next = nextStarted(main);
        // nextStarted gives the next recorded start, and null once none is left; permission
        // requests are skipped so the screen the click opened is returned.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted(main);
        }
        return next;
    }

    private void assertOpened(Class<?> screen) {
        // idle() runs first so a start posted by the click has been recorded.
        idle();
        assertEquals(screen.getName(), opened().getComponent().getClassName());
    }
}
