/*
 * Runs MainActivity under Robolectric against the server started in AppTest. It covers tab
 * switching and the title, the guest identity, the update dialog and its storage-permission gate,
 * the APK download and installer intent, issuing, renewing and rejecting the token, the tab kept
 * across recreation, and the home carousel and tiles. Helpers at the end read state from
 * Robolectric's shadows. shown returns the newest showing dialog of a type, count counts every
 * dialog of a type ever shown, opened skips permission-request intents, fragment looks a fragment
 * up by its class-name tag, and highlighted compares a tab's text colour.
 */
package com.torvalio.gas.textSpeech.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.api.ApiStores;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.dialog.UpdateDialog;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.view.activity.OcrActivity;
import com.torvalio.gas.textSpeech.view.activity.SoundRecordingActivity;
import com.torvalio.gas.textSpeech.view.activity.SpeechToTextNewActivity;
import com.torvalio.gas.textSpeech.view.activity.TextToSpeechActivity;
import com.torvalio.gas.textSpeech.view.activity.TranslateActivity;
import com.torvalio.gas.textSpeech.view.activity.VipActivity;
import com.torvalio.gas.textSpeech.view.fragment.HomeFragment;
import com.torvalio.gas.textSpeech.view.fragment.MeFragment;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.zl.library.RxHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * The order matters: the requested permissions are compared to this array in order, and the
     * fake grant results below line up with it.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void tabsGuestIdentityAndUpdatePrompt() {
        // Granting storage before start lets MainActivity show the update dialog straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = start(MainActivity.class, null);
        assertNotNull(shown(UpdateDialog.class));
        TextView title = main.findViewById(R.id.titleTextView);
        Fragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());
        assertEquals("Home", title.getText().toString());
        String phone = StorageDataUtils.getString(Constants.PHONE, "");
        // The stored guest phone is "TTS" plus eight letters or digits, and the user name is the
        // fixed prefix followed by those eight characters.
        assertTrue(phone, phone.matches("TTS[a-zA-Z0-9]{8}"));
        assertEquals("游客" + phone.substring(3), Constants.getUserName());

        main.findViewById(R.id.item_2).performClick();
        // The fragment transaction runs on the main looper, so the looper is idled before
        // visibility is checked.
        idle();
        Fragment me = fragment(main, MeFragment.class);
        assertTrue(me.isVisible() && home.isHidden());
        assertEquals("Me", title.getText().toString());
        assertTrue(highlighted(main, R.id.item_tv_2) && !highlighted(main, R.id.item_tv_1));
        main.findViewById(R.id.item_1).performClick();
        idle();
        assertTrue(home.isVisible() && me.isHidden());
        assertEquals("Home", title.getText().toString());
        assertTrue(highlighted(main, R.id.item_tv_1) && !highlighted(main, R.id.item_tv_2));

        // HomeFragment stored the time on the first start: no update due, and the guest stays.
        await("token", () -> !SPUtils.getToken().isEmpty());
        int updates = count(UpdateDialog.class);
        // A second start with the stored time must add no UpdateDialog and must keep the same
        // guest phone.
        start(MainActivity.class, null);
        assertEquals(updates, count(UpdateDialog.class));
        assertEquals(phone, StorageDataUtils.getString(Constants.PHONE, ""));
    }

    @Test
    public void updatePromptWaitsForStoragePermission() {
        MainActivity main = start(MainActivity.class, null);
        // Without the permission there is no update dialog, only a request for the two storage
        // permissions.
        assertNull(shown(UpdateDialog.class));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // With one permission denied there is still no update dialog; an alert offers a way to the
        // app's settings page instead.
        main.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shown(UpdateDialog.class));
        shown(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent details = opened(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The settings intent points at this app's own package.
        assertEquals("package:" + main.getPackageName(), details.getDataString());

        main.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once both permissions are granted, the update dialog appears.
        assertNotNull(shown(UpdateDialog.class));
    }

    @Test
    public void updateDueRule() {
        // With no stored user_time, an update is due.
        assertTrue(ToolUtils.checkTimeUpdate());
        long now = System.currentTimeMillis();
        // 7.5 days ago is not due and 8.5 days ago is, so the cut-off lies between those two.
        StorageDataUtils.saveString("user_time", String.valueOf(now - 7 * DAY - DAY / 2));
        assertFalse(ToolUtils.checkTimeUpdate());
        StorageDataUtils.saveString("user_time", String.valueOf(now - 8 * DAY - DAY / 2));
        assertTrue(ToolUtils.checkTimeUpdate());
    }

    @Test
    public void updateDownloadsAndStartsInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start(MainActivity.class, null);
        UpdateDialog update = shown(UpdateDialog.class);
        // The dialog MainActivity opens hides its close icon, unlike the dialog built with 0 in
        // updateDialogFailures, which can be closed.
        assertEquals(View.GONE, update.findViewById(R.id.iv_close_update).getVisibility());
        update.findViewById(R.id.btn_app_update).performClick();
        // The progress area shows as soon as the download starts.
        assertEquals(View.VISIBLE, update.findViewById(R.id.relayout_progress).getVisibility());
        // The download runs off the main thread and posts back; await keeps the looper running
        // until the dialog closes itself.
        await("download", () -> !update.isShowing());
        assertEquals("下载成功", toast());
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.progress)).getProgress());

        File apk = new File(MyApplication.getStrFilePath("/"), "MyPoetry.apk");
        // A file over 100 KiB shows that real content was saved.
        assertTrue(apk.length() > 100 * 1024);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The installer gets a FileProvider content URI with read permission granted, and not a
        // plain file path.
        assertEquals(FileProvider.getUriForFile(main, "com.torvalio.gas.textSpeech.fileProvider", apk), install.getData());
    }

    @Test
    public void updateDialogFailures() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start(MainActivity.class, null);
        // The APK URL with a suffix added, which makes the download fail.
        UpdateDialog missing = new UpdateDialog(main, "版本更新", "", 1, Constants.APK_URL + ".missing");
        missing.show();
        missing.findViewById(R.id.btn_app_update).performClick();
        await("failure", () -> !missing.isShowing());
        assertEquals("下载失败", toast());
        // After a failed download nothing is started.
        assertNull(opened(main));

        // An empty URL is refused before any download starts, and the dialog closes once the
        // looper runs.
        UpdateDialog noUrl = new UpdateDialog(main, "版本更新", "", 1, "");
        noUrl.show();
        noUrl.findViewById(R.id.btn_app_update).performClick();
        idle();
        assertFalse(noUrl.isShowing());
        assertEquals("下载url异常", toast());

        // Built with 0, this dialog can be closed with the close icon.
        UpdateDialog optional = new UpdateDialog(main, "版本更新", "", 0, Constants.APK_URL);
        optional.show();
        optional.findViewById(R.id.iv_close_update).performClick();
        assertFalse(optional.isShowing());
    }

    @Test
    public void homeStoresIssuedTokenAndRequestsCarryIt() {
        start(MainActivity.class, null);
        // HomeFragment gets and stores a token after start.
        await("token", () -> !SPUtils.getToken().isEmpty());
        assertTrue(System.currentTimeMillis() - Constants.getUserTime() < 60_000);
        // The first request passes with the issued token. After the token is replaced, the reply
        // changes, which shows that each request reads the stored token when it is sent.
        String page = RxHttpUtils.createApi(ApiStores.class).getPageListMessage(1, 1).blockingFirst();
        assertFalse(page, page.contains("error_code"));
        SPUtils.saveToken("forged");
        page = RxHttpUtils.createApi(ApiStores.class).getPageListMessage(1, 1).blockingFirst();
        assertTrue(page, page.contains("Token失效"));
    }

    @Test
    public void tokenKeptThrough22DaysRenewedAfter() {
        long now = System.currentTimeMillis();
        SPUtils.saveToken("old");
        // A token 22.5 days old is kept: neither the time nor the token changes.
        String kept = String.valueOf(now - 22 * DAY - DAY / 2);
        StorageDataUtils.saveString("user_time", kept);
        start(MainActivity.class, null);
        assertEquals(kept, StorageDataUtils.getString("user_time", ""));
        assertEquals("old", SPUtils.getToken());

        // A refused renewal keeps the old date, so the next start asks again.
        String stale = String.valueOf(now - 23 * DAY - DAY / 2);
        StorageDataUtils.saveString("user_time", stale);
        // Points the client at a path the server does not serve, so the renewal attempt fails.
        RxHttpUtils.getInstance().setBaseUrl(System.getProperty("textspeech.server") + "gone/");
        start(MainActivity.class, null);
        // Waits until the latest dialog has closed, which is when the failed renewal has finished.
        await("refused renewal", () -> !dialog().isShowing());
        assertEquals(stale, StorageDataUtils.getString("user_time", ""));
        assertEquals("old", SPUtils.getToken());

        // The base URL is restored on the shared client instance, so this start and any later test
        // reach the server again.
        RxHttpUtils.getInstance().setBaseUrl(System.getProperty("textspeech.server"));
        start(MainActivity.class, null);
        await("new token", () -> !"old".equals(SPUtils.getToken()));
        // The renewed time is at or after the moment the test began.
        assertTrue(Constants.getUserTime() >= now);
    }

    @Test
    public void meTabKeptThroughRecreation() {
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        controller.get().findViewById(R.id.item_2).performClick();
        idle();
        // recreate goes through saving and restoring state; the Me tab, the title and the
        // highlight must all come back.
        MainActivity main = controller.recreate().get();
        idle();
        assertTrue(fragment(main, MeFragment.class).isVisible());
        assertEquals("Me", ((TextView) main.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(highlighted(main, R.id.item_tv_2) && !highlighted(main, R.id.item_tv_1));
    }

    @Test
    public void carouselAndTiles() {
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView strip = home.findViewById(R.id.rv_recycleView);
        Resources res = main.getResources();
        String[] names = res.getStringArray(R.array.home_auto_poll_name);
        String[] texts = res.getStringArray(R.array.home_auto_poll_text);
        assertTrue(strip.getChildCount() > 0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View item = strip.getChildAt(i);
            // Positions wrap modulo the name array, so the strip repeats the same names and texts
            // in order.
            int at = strip.getChildAdapterPosition(item) % names.length;
            assertEquals(names[at], text(item, R.id.tv_auto_poll_txt1));
            assertEquals(texts[at], text(item, R.id.tv_auto_poll_txt2));
        }
        View first = strip.getChildAt(0);
        first.findViewById(R.id.relayout_poll).performClick();
        // Tapping a carousel item shows its own name as a toast.
        assertEquals(text(first, R.id.tv_auto_poll_txt1), toast());
        int offset = strip.computeHorizontalScrollOffset();
        // Running 200 ms of main-looper time must scroll the strip by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(strip.computeHorizontalScrollOffset() > offset);

        // tiles and screens are paired by index. The last two tiles open the same activity and
        // differ only in the "type" extra checked below.
        int[] tiles = {R.id.tv_kt_vip, R.id.layout_home_picture, R.id.layout_home_video, R.id.layout_home_fy,
                R.id.layout_home_gs, R.id.layout_text_to_speech, R.id.layout_speech_to_text};
        Class<?>[] screens = {VipActivity.class, SpeechToTextNewActivity.class, SoundRecordingActivity.class,
                TranslateActivity.class, OcrActivity.class, TextToSpeechActivity.class, TextToSpeechActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            idle();
            Intent opened = opened(main);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (i == 5) assertEquals("短文转语音", opened.getStringExtra("type"));
            if (i == 6) assertEquals("长文转语音", opened.getStringExtra("type"));
        }
    }

    /** The next screen started, past the system's permission request screen. */
    private static Intent opened(MainActivity main) {
        Intent next = nextStarted(main);
        // Robolectric records permission requests as started intents, so these are skipped to
        // reach the real screen.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted(main);
        }
        return next;
    }

    private static Fragment fragment(MainActivity main, Class<?> cls) {
        // This relies on MainActivity adding each fragment with its class name as the tag.
        return main.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    private static boolean highlighted(MainActivity main, int tab) {
        // A tab counts as highlighted when its text colour equals color_zhu exactly.
        return ((TextView) main.findViewById(tab)).getCurrentTextColor()
                == main.getResources().getColor(R.color.color_zhu);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // The list is walked from the newest dialog, so the latest showing one of the type is
        // returned.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i)) && all.get(i).isShowing()) return cls.cast(all.get(i));
        }
        return null;
    }

    private static int count(Class<?> cls) {
        int n = 0;
        // Dismissed dialogs count too, so the total only grows as dialogs are shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d)) n++;
        return n;
    }
}
