/*
 * Runs SplashActivity three times in one test, relying on stored data surviving between launches.
 * The first launch must show the agreement dialog with two links, and declining finishes without
 * opening anything. The second launch, on accepting, creates the save folder, stores the agreement
 * flag and opens MainActivity. The third launch goes straight to MainActivity with no new dialog.
 */
package com.torvalio.gas.textSpeech;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.dialog.XieyiDialog;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.view.MainActivity;
import com.torvalio.gas.textSpeech.view.activity.WebViewActivity;
import com.torvalio.gas.textSpeech.wheel.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.*;

public class SplashActivityTest extends AppTest {

    @Test
    public void agreementOnFirstLaunchThenStraightToMain() {
        SplashActivity first = start(SplashActivity.class, null);
        Dialog agreement = dialog();
        assertTrue(agreement instanceof XieyiDialog && agreement.isShowing());
        TextView info = agreement.findViewById(R.id.tv_version_info);
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(info);
            // nextStarted takes the intent off the queue, so each pass of the loop reads the
            // screen its own link opened.
            Intent web = nextStarted(first);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // the link's text is 《title》
            assertEquals(text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString(),
                    web.getStringExtra("title"));
        }
        agreement.findViewById(R.id.tv_xieyi_no).performClick();
        assertTrue(first.isFinishing());
        // Declining must start nothing at all, not even MainActivity.
        assertNull(nextStarted(first));

        SplashActivity second = start(SplashActivity.class, null);
        File folder = new File(Constants.savePath());
        // The folder is absent before accepting, which proves that accepting is what creates it.
        assertFalse(folder.exists());
        dialog().findViewById(R.id.tv_xieyi_yes).performClick();
        assertTrue(folder.isDirectory());
        // The default is true, so reading false proves the flag was stored as false.
        assertFalse(StorageDataUtils.getBoolean(Constants.LOGIN_XIEYI, true));
        assertEquals(MainActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(second.isFinishing());

        // The number of dialogs shown so far is taken before the third launch; an equal count
        // afterwards means that launch showed none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity third = start(SplashActivity.class, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), nextStarted(third).getComponent().getClassName());
        assertTrue(third.isFinishing());
    }
}
