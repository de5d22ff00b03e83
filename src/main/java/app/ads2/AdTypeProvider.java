/*
 * Turns the String held in a MultiEventListener's target into a value chosen by kind. Kind 0 maps
 * an ad format name to a pc constant, and kind 1 returns the name lower-cased. Any other kind
 * returns a new set holding that lower-cased name as its only element. The target is read and cast
 * on every call, so it must be a String.
 */
package app.ads2;

import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.qh1;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdTypeProvider implements qh1 {

    public final MultiEventListener owner;
    public final int kind;

    public AdTypeProvider(MultiEventListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object h() {
        switch (kind) {
            case 1:
                String adUnitId = (String)this.owner.target;
                // Locale.ROOT keeps the result the same on every device locale; for example,
                // "BANNER" always becomes "banner".
                adUnitId = adUnitId.toLowerCase(Locale.ROOT);
                k4.e_2.X(adUnitId);
                return adUnitId;
            default:
                // A new HashSet is built on each call, so no two callers share a set.
                Set<String> ids = new HashSet<String>();
                ids.add(((String)owner.target).toLowerCase(Locale.ROOT));
                return ids;
            case 0: 
                String format = (String)this.owner.target;
                int index = -1;
                // Only the four exact upper-case names match; any other text, such as "banner",
                // leaves index at -1.
                switch (format) {
                    case "BANNER":
                        index = 0;
                        break;
                    case "INTERSTITIAL":
                        index = 1;
                        break;
                    case "NATIVE":
                        index = 2;
                        break;
                    case "REWARDED":
                        index = 3;
                        break;
                }
                // BANNER gives pc.BANNER, INTERSTITIAL pc.INTERSTITIAL, NATIVE pc.AD_LOADER and
                // REWARDED pc.REWARD_BASED_VIDEO_AD; index -1 gives pc.AD_INITIATER_UNSPECIFIED.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            return (index != 3) ? pc.AD_INITIATER_UNSPECIFIED : pc.REWARD_BASED_VIDEO_AD;
                        } else {
                            return pc.AD_LOADER;
                        }
                    } else {
                        return pc.INTERSTITIAL;
                    }
                } else {
                    return pc.BANNER;
                }
        }
    }
}
