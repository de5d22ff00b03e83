/*
 * Checks AdTypeProvider's kinds against the id taken from a TagHolder. Kind 0 maps a format name
 * to a pc constant, kind 1 lower-cases the whole id, and other kinds return a one-element set of
 * the lower-cased id.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.pc;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTypeProviderTest {

    /**
     * The MultiEventListener copies the TagHolder's value into target, which AdTypeProvider reads.
     */
    private static Object type(String id, int kind) {
        return new AdTypeProvider(new MultiEventListener(new TagHolder(id)), kind).h();
    }

    /** Kind 0 maps the four formats (case-sensitive, else unspecified); kind 1 lower-cases; others give a set. */
    @Test
    public void mapsFormatsAndIds() {
        assertEquals(pc.BANNER, type("BANNER", 0));
        assertEquals(pc.INTERSTITIAL, type("INTERSTITIAL", 0));
        assertEquals(pc.AD_LOADER, type("NATIVE", 0));
        assertEquals(pc.REWARD_BASED_VIDEO_AD, type("REWARDED", 0));
        // Matching is exact, so lowercase "banner" and the unlisted "APP_OPEN" both give
        // AD_INITIATER_UNSPECIFIED.
        assertEquals(pc.AD_INITIATER_UNSPECIFIED, type("banner", 0));
        assertEquals(pc.AD_INITIATER_UNSPECIFIED, type("APP_OPEN", 0));
        assertEquals("ad_unit-7", type("Ad_UNIT-7", 1));
        // Kinds 2 and -1 give the same result, so any kind other than 0 and 1 takes the set path.
        assertEquals(Collections.singleton("ad_unit"), type("Ad_Unit", 2));
        assertEquals(Collections.singleton("ad_unit"), type("AD_UNIT", -1));
    }
}
