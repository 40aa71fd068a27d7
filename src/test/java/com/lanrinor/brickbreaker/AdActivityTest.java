/*
 * Robolectric tests of AdActivity. They check which built-in ad it shows and which market pages
 * its two buttons open. They also check that a stored image ad from preferences overrides the
 * built-in choice only while its image file exists.
 */
package com.lanrinor.brickbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /**
     * Index i of APP_IDS is the app advertised by index i of IMAGES, so the shown image identifies
     * the expected app.
     */
    private static final String[] APP_IDS = {"com.examplestudio.superninjacat2", "com.examplestudio.motocrossfmx",
            "com.examplestudio.superninjaadventure2", "com.otherstudio.riderworld"};
    private static final List<Integer> IMAGES = Arrays.asList(R.drawable.ad_superninjacat2, R.drawable.adv_motoxrush,
            R.drawable.ad_superninjavszombie, R.drawable.ad_neonriderworld);

    /** Clicks the button, giving the market address it opens. */
    private static String click(AdActivity ad, int button) {
        ad.findViewById(button).performClick();
        // getNextStartedActivity consumes the intent, so each click reads only the intent it
        // caused.
        Intent market = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        return market.getDataString();
    }

    private static void storeImageAd(boolean fileExists) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("adv_marketid", "com.stored.app").putString("adv_image", "ad.png")
                .putString("adv_txt_pubid", "Stored Pub").putString("adv_txt_showimagead", "1").commit();
        // Parent folders are made first so the empty image file can be created; deleting it
        // simulates a missing image.
        File image = new File(Environment.getExternalStorageDirectory(), "examplestudio/ad.png");
        image.getParentFile().mkdirs();
        if (fileExists) {
            new FileOutputStream(image).close();
        } else {
            image.delete();
        }
    }

    @Test
    public void builtInAdOfTheMinuteOpensItsAppAndPublisher() {
        // Reading the minute before and after setup tolerates a minute change during it; for
        // example, minute 37 gives 37 % 4 = 1, the second image and app.
        int before = Calendar.getInstance().get(Calendar.MINUTE);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        int after = Calendar.getInstance().get(Calendar.MINUTE);

        int shown = shadowOf(ad.findViewById(R.id.adlayout).getBackground()).getCreatedFromResId();
        int index = IMAGES.indexOf(shown);
        assertTrue(index == before % 4 || index == after % 4);
        assertEquals("market://details?id=" + APP_IDS[index], click(ad, R.id.downloadbutton));
        assertEquals("market://search?q=pub:\"ExampleStudio\"", click(ad, R.id.morebutton));
    }

    @Test
    public void storedImageAdOpensTheStoredAppWhileItsFileExists() throws Exception {
        storeImageAd(true);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertEquals("market://details?id=com.stored.app", click(ad, R.id.downloadbutton));
        assertEquals("market://search?q=pub:\"Stored Pub\"", click(ad, R.id.morebutton));

        // With the file gone the same preferences no longer count: the download button opens one
        // of the built-in apps and the publisher button the default publisher.
        storeImageAd(false);
        ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertTrue(Arrays.asList(APP_IDS).contains(click(ad, R.id.downloadbutton).replace("market://details?id=", "")));
        assertEquals("market://search?q=pub:\"ExampleStudio\"", click(ad, R.id.morebutton));
    }
}
