/*
 * Builds one of six ad-pipeline objects on demand, chosen by the index fixed at construction: b_2
 * for 0, ka0 for 1, lb0 for 2, bl0 for 3, jn0 for 4 and st0 for any other value. The nine yh1
 * slots are set once in the constructor and read again on every call to h(); nothing is stored
 * here between calls. Each case maps the slots to constructor arguments in its own way, so a
 * slot's field name does not tell what it supplies. For example, callbackProvider yields an hc0 in
 * case 0 but a br0 in the default case. Some slots are cast to a concrete type (mw, tw, d20, b20,
 * c20) and read through that type's own member rather than h(), so those cases need exactly that
 * type in that slot.
 */
package app.ads2;

import android.content.Context;

import androidx.appcompat.widget.a0_2;

import com.google.android.gms.internal.ads.ar0;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.bb0;
import com.google.android.gms.internal.ads.bl0;
import com.google.android.gms.internal.ads.br0;
import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.ec0;
import com.google.android.gms.internal.ads.f40;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.hc0;
import com.google.android.gms.internal.ads.iw;
import com.google.android.gms.internal.ads.jj0;
import com.google.android.gms.internal.ads.jn0;
import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.kh0;
import com.google.android.gms.internal.ads.kr0;
import com.google.android.gms.internal.ads.lb0;
import com.google.android.gms.internal.ads.mk0;
import com.google.android.gms.internal.ads.mq0;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.ok0;
import com.google.android.gms.internal.ads.qh1;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.st0;
import com.google.android.gms.internal.ads.tb0;
import com.google.android.gms.internal.ads.tt0;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.ws0;
import com.google.android.gms.internal.ads.yh1;
import com.google.android.gms.internal.ads.yk0;
import com.google.android.gms.internal.ads.zs;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import q2.c3_2;

public final class AdObjectFactory implements qh1 {

    /**
     * Provider slots whose meaning depends on index; see h() for the cast each case applies.
     */
    public final yh1 adapterProvider;
    public final yh1 contextProvider;
    public final yh1 primaryProvider;
    public final yh1 serviceProvider;
    public final yh1 adProvider;
    public final yh1 requestProvider;
    public final yh1 callbackProvider;
    public final yh1 settingsProvider;
    public final yh1 extraProvider;
    /**
     * Selects the case in h(); any value outside 0 to 4 reaches the default case.
     */
    public final int index;

    /**
     * Parameter order differs from field declaration order: the first argument fills
     * primaryProvider, the third adapterProvider and the sixth serviceProvider, so callers must
     * follow this signature, not the field list.
     */
    public AdObjectFactory(yh1 primary, yh1 context, yh1 adapter, yh1 request, yh1 ad, yh1 service, yh1 callback, yh1 settings, yh1 extra, int index) {
        this.index = index;
        this.primaryProvider = primary;
        this.contextProvider = context;
        this.adapterProvider = adapter;
        this.requestProvider = request;
        this.adProvider = ad;
        this.serviceProvider = service;
        this.callbackProvider = callback;
        this.settingsProvider = settings;
        this.extraProvider = extra;
    }

    @Override
    public final Object h() {
        switch (index) {
            case 0:
                // Case 0 reads eight slots but never adProvider; contextProvider must be an mw and
                // extraProvider a tw, read through a() instead of h().
                iw iwVar = (iw) this.primaryProvider.h();
                Context appContext = ((mw) this.contextProvider).a();
                h9 interAdConfig = (h9) this.adapterProvider.h();
                kr0 geoClient = (kr0) this.requestProvider.h();
                // The executor comes from the static at.a, not from a slot, and goes through
                // k4.e_2.X before it is used.
                zs executor = at.a;
                k4.e_2.X(executor);
                ScheduledExecutorService appExecutor = (ScheduledExecutorService) this.serviceProvider.h();
                hc0 loader = (hc0) this.callbackProvider.h();
                tt0 loginData = (tt0) this.settingsProvider.h();
                ws appInfo = ((tw) this.extraProvider).a();
                return new b_2(iwVar, appContext, interAdConfig, geoClient, executor, appExecutor, loader, loginData, appInfo);
            case 1:
                // Case 1 reads all nine slots; primaryProvider must be a d20, whose a() result is
                // used directly.
                dr0 factory = ((d20) this.primaryProvider).a();
                Executor executor2 = (Executor) this.contextProvider.h();
                lb0 context = (lb0) this.adapterProvider.h();
                Context service = (Context) this.requestProvider.h();
                ec0 loader2 = (ec0) this.adProvider.h();
                ws0 reporter = (ws0) this.serviceProvider.h();
                tt0 loginData2 = (tt0) this.callbackProvider.h();
                fh0 adConfig = (fh0) this.settingsProvider.h();
                bb0 appInfo2 = (bb0) this.extraProvider.h();
                return new ka0(factory, executor2, context, service, loader2, reporter, loginData2, adConfig, appInfo2);
            case 2:
                // Case 2 never reads primaryProvider or serviceProvider; its error factory comes
                // from a0_2.q(), and adProvider must be a tw.
                Context context2 = (Context) this.contextProvider.h();
                h9 adConfig2 = (h9) this.adapterProvider.h();
                rf appConfig = (rf) this.requestProvider.h();
                ws appInfo3 = ((tw) this.adProvider).a();
                a0_2 errorFactory = a0_2.q();
                nc executor3 = (nc) this.callbackProvider.h();
                f40 adConfig3 = (f40) this.settingsProvider.h();
                kh0 context3 = (kh0) this.extraProvider.h();
                return new lb0(context2, adConfig2, appConfig, appInfo3, errorFactory, executor3, adConfig3, context3);
            case 3:
                // Case 3 reads all nine slots; callbackProvider must be a tw, and adapterProvider
                // must yield the String passed as the third argument.
                Context context4 = (Context) this.primaryProvider.h();
                c3_2 adConfig4 = (c3_2) this.contextProvider.h();
                String logTag = (String) this.adapterProvider.h();
                jq0 loader3 = (jq0) this.requestProvider.h();
                yk0 loginData3 = (yk0) this.adProvider.h();
                mq0 reporter2 = (mq0) this.serviceProvider.h();
                ws appInfo4 = ((tw) this.callbackProvider).a();
                h9 adManager = (h9) this.settingsProvider.h();
                ec0 appInfo5 = (ec0) this.extraProvider.h();
                return new bl0(context4, adConfig4, logTag, loader3, loginData3, reporter2, appInfo4, adManager, appInfo5);
            case 4:
                // Case 4 takes at.a as its executor as case 0 does; primaryProvider is not read,
                // and serviceProvider must be a d20.
                zs executor4 = at.a;
                k4.e_2.X(executor4);
                ScheduledExecutorService appExecutor2 = (ScheduledExecutorService) this.contextProvider.h();
                String logTag2 = (String) this.adapterProvider.h();
                ok0 loginData4 = (ok0) this.requestProvider.h();
                Context appContext2 = (Context) this.adProvider.h();
                dr0 factory2 = ((d20) this.serviceProvider).a();
                mk0 appInfo6 = (mk0) this.callbackProvider.h();
                tb0 appConfig2 = (tb0) this.settingsProvider.h();
                cd0 location = (cd0) this.extraProvider.h();
                return new jn0(executor4, appExecutor2, logTag2, loginData4, appContext2, factory2, appInfo6, appConfig2, location);
            default:
                // Any index other than 0 to 4 ends here; for example, index 7 builds an st0.
                jj0 appConfig3 = (jj0) this.primaryProvider.h();
                ws appInfo7 = ((tw) this.contextProvider).a();
                // The app id is reached through a chain: adapterProvider cast to b20, the h()
                // result of its field a cast to h10, then that object's j.e. Each link must have
                // that type.
                String appId = ((h10) ((b20) this.adapterProvider).a.h()).j.e;
                k4.e_2.X(appId);
                String src = (String) this.requestProvider.h();
                Context context5 = (Context) this.adProvider.h();
                // serviceProvider must be a c20; the reporter is its a.d field, read without
                // calling h().
                ar0 reporter3 = ((c20) this.serviceProvider).a.d;
                br0 extractor = (br0) this.callbackProvider.h();
                k3.a_2 loginData5 = (k3.a_2) this.settingsProvider.h();
                h9 executor5 = (h9) this.extraProvider.h();
                return new st0(appConfig3, appInfo7, appId, src, context5, reporter3, extractor, loginData5, executor5);
        }
    }
}
