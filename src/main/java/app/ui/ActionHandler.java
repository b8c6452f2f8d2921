/*
 * One class serves many unrelated callback roles, and each method casts payload to the type it
 * needs: menu presenter, cascading popup, event source, byte buffer, loader task and others. An
 * instance therefore works only for the methods that match what it was built with. The kind field,
 * set by each constructor, picks the branch where a method has several. For example, onResponse
 * scrapes one of two page layouts and notifyListener either logs or forwards. Network replies are
 * parsed where the reply arrives, and the results are posted to the main looper.
 */
package app.ui;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.a21;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.pv0;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.u6_2;

import updates.DatedRateUpdate;

import app.rates.RateFetcher;

import currency.LoaderTask;

import typeface.FontEntry;

import appbar.ToolbarBar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import menu.CascadingMenuInfo;
import menu.CascadingPopup;
import menu.HoverTask;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import widget.MenuHoverListener;
import widget.OverflowPresenter;
import widget.ViewCallback;

import compat.ContentRecord;
import compat.LoadCallback;

import insets.BannerTask;
import insets.InsetsBuilder;
import insets.InsetsBuilderApi20;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;

import metrics.EventSource;

import config.FlagRegistry;

import adsupport.AdHandle;
import admob.BannerRequest;
import admob.FormatKind;
import inject.ValueProvider;
import app.input.InputContentInfoImpl;
import providers.ContextProvider;
import kotlin.jvm.internal.Intrinsics;
import support.BannerHost;
import typeface.StyleReader;
import util.Utils;

public class ActionHandler
        implements MenuCallback,
        MenuHoverListener,
        MenuPresenterCallback,
        ViewCallback,
        StyleReader,
        Callback,
        ValueProvider,
        s6_2,
        pv0,
        a21 {
    /**
     * Calls jf.a with the context first. Only when both ig.j.m() and the jf.x9 flag are true does
     * it hand a BannerTask to rs.b and return. Otherwise it loads at once through so with the
     * BANNER size and the request's payload.
     */
    public static void requestBanner(Context context, BannerRequest adRequest, LoadCallback adLoadCallback) {
        FormatKind size = FormatKind.BANNER;
        jf.a(context);
        if ((Boolean) ig.j.m()) {
            if ((Boolean) FlagRegistry.instance.flags.get(jf.x9)) {
                rs.b.execute(new BannerTask(context, adRequest, adLoadCallback));
                return;
            }
        }
        new so(context, size, adRequest.payload, null, 0).Q(adLoadCallback);
    }

    /**
     * Logs an error with the time elapsed since startMillis, measured on the
     * System.currentTimeMillis clock, so startMillis must come from that clock; a start of 1000
     * with now at 1250 logs 250.
     */
    @Override
    public final void m(int event, long startMillis, String message) {
        ((EventSource) this.payload).tracker.logError(event, System.currentTimeMillis() - startMillis, null, null, message);
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its whole root menu with false, and the close is then
        // forwarded to the presenter's callback when one is set.
        if (menu instanceof SubMenuModel) {
            menu.getRoot().close(false);
        }

        MenuPresenterCallback callback = ((OverflowPresenter) this.payload).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final AdHandle a_5() {
        // Builds a BANNER through host.createBanner from host.source and returns what that
        // result's provider yields, cast to AdHandle.
        BannerHost host = (BannerHost) this.payload;
        return (AdHandle) host.createBanner(host.source, null, "BANNER", null, null).provider.get();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // Kind 18 reads the USD page layout and every other kind reads the VES layout. A reply
        // that is not successful posts nothing.
        switch (this.kind) {
            default: {
                if (response.isSuccessful()) {
                    // body.string() consumes the whole body; requireNonNull throws
                    // NullPointerException when the reply has no body.
                    Objects.requireNonNull(body);
                    Document html = Jsoup.parse(body.string());
                    // The selected cell's toString gives its outer HTML, such as <td
                    // class="longtext">12,5</td>, which the next step strips down to 12.5. If
                    // nothing matches, the string is empty and an empty value is posted.
                    final String rawVesVal = html.select("#one > div > div > table > tbody > tr:nth-child(2) > td:nth-child(2)").toString();
                    final String cleanedVesVal = rawVesVal
                            .replace("<td class=\"longtext\">","")
                            .replace("</td>","")
                            .replace(" ","")
                            .replace(",","."); // Cambiar coma por punto para valor numérico
                    // Third cell of the same row, cleaned the same way as the second.
                    final String rawVesCash = html.select("#one > div > div > table > tbody > tr:nth-child(2) > td:nth-child(3)").toString();
                    final String cleanedVesCash = rawVesCash
                            .replace("<td class=\"longtext\">","")
                            .replace("</td>","")
                            .replace(" ","")
                            .replace(",",".");
                    // The stamp uses the device's default locale with minute precision and records
                    // when the reply was parsed, not when the request was sent.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                    final String currentDate = sdf.format(new Date());
                    // The update is posted to the main looper rather than run on this thread; this
                    // path passes 10 where the kind 18 path passes 4.
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate((RateFetcher) this.payload, cleanedVesVal, cleanedVesCash, currentDate, 10));
                }
                break;
            }
            case 18: {
                if (response.isSuccessful()) {
                    Objects.requireNonNull(body);
                    Document html = Jsoup.parse(body.string());
                    // Takes the nested strong text of the first tab box, and the second box just
                    // below. Cleaning <strong>$12,5</strong> drops the dollar sign, turns the
                    // comma into a point and removes the tags, giving 12.5.
                    final String rawUsdVal = html.select("#dnn_ctr1660_HtmlModule_lblContent > div.am-tabs-top.am-tabs-top03.resp-vtabs > div > div.resp_container.resp-tab-content.resp-tab-content-active > div > div > div:nth-child(1) > div > h6 > strong > strong").toString();
                    // Commas are replaced before the span tags are removed, so the span's style
                    // has already become verdana.geneva.sans-serif by then, which is why that
                    // dotted form is also stripped.
                    final String cleanedUsdVal = rawUsdVal.replace("$", "").replace(",", ".").replace("<span style=\"font-family: verdana,geneva,sans-serif;\">", "").replace("</span>", "").replace("<span style=\"font-family: verdana.geneva.sans-serif;\">", "").replace("<strong>","").replace("</strong>","");
                    final String rawUsdCash = html.select("#dnn_ctr1660_HtmlModule_lblContent > div.am-tabs-top.am-tabs-top03.resp-vtabs > div > div.resp_container.resp-tab-content.resp-tab-content-active > div > div > div:nth-child(2) > div > h6 > strong > strong").toString();
                    final String cleanedUsdCash = rawUsdCash.replace("$", "").replace(",", ".").replace("<span style=\"font-family: verdana,geneva,sans-serif;\">", "").replace("</span>", "").replace("<span style=\"font-family: verdana.geneva.sans-serif;\">", "").replace("<strong>","").replace("</strong>","");
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                    final String currentDate = sdf.format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate((RateFetcher) this.payload, cleanedUsdVal, cleanedUsdCash, currentDate, 4));
                }
                break;
            }
        }
    }

    // A request that never got an answer leaves the views as they were.
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void d(int event, long startMillis) {
        // Logs latency as the current wall-clock time minus startMillis; starting at 5000 with now
        // at 5400 logs 400.
        EventSource source = (EventSource) this.payload;
        long now = System.currentTimeMillis();
        source.tracker.logLatency(event, now - startMillis);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // No kind handles a selection here.
        boolean handled = false;
        switch (this.kind) {
            case 2:
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public void f(int value) {
    }

    @Override
    public final void g(u6_2 update) {
        ((ft) this.payload).c(update);
    }

    @Override
    public final Object get() {
        // Returns the package name of the context the provider supplies. A null name throws
        // NullPointerException because the provides contract forbids returning null.
        String packageName = ((Context) ((ContextProvider) this.payload).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final void h() {
    }

    @Override
    public final int weightOf(Object font) {
        // Font objects must be FontEntry instances here and in isItalic; any other type throws
        // ClassCastException.
        return ((FontEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        // The presenter's own menu returns false without asking the callback. Any other menu is
        // left to the callback, and false is returned when no callback is set.
        if (menu == ((OverflowPresenter) this.payload).menu) {
            return false;
        }
        MenuPresenterCallback callback = ((OverflowPresenter) this.payload).callback;
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    @Override
    public final void onHoverEnter(MenuModel menu, final MenuEntry menuItem) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(null);
        int menuIndex = -1;

        // Finds the hovered menu among the showing menus; a menu that is not shown leaves -1, and
        // nothing is scheduled.
        for (int i = 0; i < ((CascadingPopup) this.payload).showingMenus.size(); ++i) {
            if (menu == ((CascadingMenuInfo) ((CascadingPopup) this.payload).showingMenus.get(i)).menu) {
                menuIndex = i;
                break;
            }
        }

        if (menuIndex != -1) {
            int nextIndex = menuIndex + 1;
            final CascadingMenuInfo nextInfo;
            // The menu right after the hovered one is passed to the task, or null when the hovered
            // menu is the last one shown.
            if (nextIndex < ((CascadingPopup) this.payload).showingMenus.size()) {
                nextInfo = (CascadingMenuInfo) ((CascadingPopup) this.payload).showingMenus.get(nextIndex);
            } else {
                nextInfo = null;
            }

            HoverTask runnable = new HoverTask(this, nextInfo, menuItem, menu, 0);
            // The task runs 200 ms from now on the uptime clock and is tagged with menu as its
            // token, so onHoverExit for that menu can cancel it before it fires.
            long activateDelay = SystemClock.uptimeMillis() + 200L;
            ((CascadingPopup) this.payload).handler.postAtTime(runnable, menu, activateDelay);
        }

    }

    @Override
    public final void onHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 2:
                // Only kind 2 acts here. When decor.toolbar.o() is true the panel is reported
                // closed; otherwise it is reported opened only if onPreparePanel with id 0 accepts
                // the menu.
                if (((ToolbarBar) this.payload).decor.toolbar.o()) {
                    ((ToolbarBar) this.payload).windowCallback.onPanelClosed(108, menu);
                } else if (((ToolbarBar) this.payload).windowCallback.onPreparePanel(0, null, menu)) {
                    ((ToolbarBar) this.payload).windowCallback.onMenuOpened(108, menu);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void p(int value) {
    }

    public final void notifyListener() {
        // Kind 17 only logs. Any other kind treats payload as a LoaderTask and calls
        // notifyListener on its listener, which must itself be an ActionHandler, so the chain ends
        // at a kind 17 handler. A missing listener runs Utils.checkNotNull on source and then
        // throws RuntimeException.
        switch (this.kind) {
            case 17:
                Log.d("UPDATER", "Something went wrong");
                break;
            default:
                LoaderTask updater = (LoaderTask) this.payload;
                if (updater.listener == null) {
                    Utils.checkNotNull(updater.source);
                    throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");
                }
                ActionHandler next = (ActionHandler) updater.listener;
                next.notifyListener();
                break;
        }
    }

    public final long readUnsignedInt() {
        // Reads four bytes in the buffer's order and masks them to the range 0 to 4294967295;
        // bytes FF FF FF FF give 4294967295 rather than -1.
        return (long) ((ByteBuffer) this.payload).getInt() & 4294967295L;
    }

    public final void skipBytes(int number) {
        ByteBuffer buffer = (ByteBuffer) this.payload;
        ((Buffer) buffer).position(buffer.position() + number);
    }

    /**
     * Fixed by each constructor: 8 for a contract callback, 12 for content info, 14 for a byte
     * buffer, 16 for a work database and 21 for a URL, while other values come from the caller.
     */
    public final int kind;
    /**
     * Each method casts this object to its own needed type, so a mismatched kind and payload fails
     * with ClassCastException only when that method is called.
     */
    public final Object payload;

    public ActionHandler(int kind) {
        this.kind = kind;
        // Kind 11 picks an insets builder by SDK level: R and later, Q, KitKat Watch and later, or
        // the base builder, so SDK 29 gives InsetsBuilderApi29. Kind 22 leaves payload null, and
        // every other kind gets an empty ArrayDeque.
        switch (this.kind) {
            case 11:
                int i = Build.VERSION.SDK_INT;
                if (i >= Build.VERSION_CODES.R) {
                    this.payload = new InsetsBuilderApi30();
                } else if (i >= Build.VERSION_CODES.Q) {
                    this.payload = new InsetsBuilderApi29();
                } else if (i >= Build.VERSION_CODES.KITKAT_WATCH) {
                    this.payload = new InsetsBuilderApi20();
                } else {
                    this.payload = new InsetsBuilder();
                }
                break;
            default:
                ArrayDeque<Object> deque = new ArrayDeque<Object>();
                this.payload = deque;
                break;
            case 22:
                this.payload = null;
                break;
        }
    }

    public ActionHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public ActionHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 12;
        // From SDK N_MR1 the payload is an InputContentInfoImpl; earlier levels get a
        // ContentRecord holding the same three values.
        this.payload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new InputContentInfoImpl(contentUri, description, linkUri)
                : new ContentRecord(contentUri, description, linkUri, 8, 0);
    }

    public ActionHandler(WorkDatabase database) {
        this.kind = 16;
        // A null database is rejected here, before the field is set.
        Intrinsics.checkNotNullParameter(database, "workDatabase");
        this.payload = database;
    }

    public ActionHandler(ContractCallback callback) {
        this.kind = 8;
        this.payload = callback;
    }

    public ActionHandler(String address) {
        this.kind = 21;
        try {
            this.payload = new URL(address);
        } catch (MalformedURLException e) {
            // A malformed address is rethrown wrapped in an unchecked RuntimeException, so callers
            // never catch MalformedURLException.
            throw new RuntimeException(e);
        }
    }

    public ActionHandler(ByteBuffer buffer) {
        this.kind = 14;
        this.payload = buffer;
        // Sets the passed buffer itself to big-endian, so readUnsignedInt and any other reader
        // sharing that buffer use this order from now on.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }
}
