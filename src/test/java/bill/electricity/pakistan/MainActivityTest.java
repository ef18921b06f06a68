/*
 * Drives the app's main activity under Robolectric and checks the drawer menu, the WebView showing
 * the site, back handling, page toasts, the rate prompt and both ads. Before each test, launch
 * clears the rate library's static singleton and then sets up a new activity through the
 * controller. The helpers act as the user: select taps a drawer item and settles the looper and
 * layout, browse fills the WebView history, and click presses a dialog view found by its text.
 * Events records ad callbacks in arrival order, so tests compare whole sequences.
 */
package bill.electricity.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sims.checker.pakistan.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activity is expected to load this URL at launch and again from the SIM drawer item.
     * Tests append a path to it to get a second, distinct history entry.
     */
    private static final String SITE = "https://cnic.sims.pk/";

    /**
     * JUnit makes a new test instance for each test, so every test gets its own controller. The
     * recreate and destroy calls in the tests act on this activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity activity;
    private WebView webView;

    @Before
    public void launch() throws ReflectiveOperationException {
        Field rateSingleton = AppRate.class.getDeclaredField("singleton"); // else it keeps an earlier test's context
        rateSingleton.setAccessible(true);
        // The target is null because the field is static. The next use of AppRate then builds a
        // fresh singleton with this test's activity.
        rateSingleton.set(null, null);
        // setup runs create, start, postCreate, resume and visible. The drawer, the WebView and
        // the ads therefore exist before any test body runs.
        activity = controller.setup().get();
        webView = activity.findViewById(R.id.webView1);
    }

    /** Taps a drawer item as a user does, then lets the drawer's animation settle. */
    private void select(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle();
    }

    private void settle() {
        // Advancing the clock one second lets the drawer's timed animation run to its end. The
        // draw on a 480 by 800 bitmap forces a layout and draw pass, and the final idle runs any
        // work posted during that pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
    }

    /** Follows links in the page: Robolectric's WebView keeps the history that is pushed. */
    private void browse(String... urls) {
        for (String url : urls) {
            // Entries are appended in order, so the last URL given becomes the current one and the
            // earlier ones stay reachable by going back.
            shadowOf(webView).pushEntryToHistory(url);
        }
    }

    private static void click(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A view matches when its text contains the given text, ignoring case. get(0) throws when
        // nothing matches, which fails the test; when several views match, the first one is used.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling runs the work the click posts, such as a dialog's dismiss callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes down what an ad tells its listener. */
    private static class Events implements InterstitialAdListener {
        /**
         * Each callback appends one word. onError also appends the error's text, which for
         * AD_NOT_LOADED is its message.
         */
        final List<String> seen = new ArrayList<>();
        public void onError(Ad ad, AdError error) { seen.add("error " + error); }
        public void onAdLoaded(Ad ad) { seen.add("loaded"); }
        public void onAdClicked(Ad ad) { seen.add("clicked"); }
        public void onLoggingImpression(Ad ad) { seen.add("impression"); }
        public void onInterstitialDisplayed(Ad ad) { seen.add("displayed"); }
        public void onInterstitialDismissed(Ad ad) { seen.add("dismissed"); }
    }

    @Test
    public void launchShowsTheSiteWithTheDrawerOpen() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer is expected to be open right after setup, with no user action.
        assertTrue(drawerOpen());
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        assertNotNull("drawer toggle", toolbar.getNavigationIcon());
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
        assertEquals("LoadingWebViewClient", shadowOf(webView).getWebViewClient().getClass().getSimpleName());
    }

    @Test
    public void simCheckLoadsTheSiteAgainAndTheDrawerCloses() {
        // Loading a different page first means the later assertion shows the item reloads the
        // site, rather than passing on the launch load.
        webView.loadUrl(SITE + "result");
        select(R.id.nav_SIM);
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
        assertFalse(drawerOpen());
    }

    @Test
    public void rateShowsTheRateDialog() {
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        select(R.id.nav_rate);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void shareAndMoreAppsStartTheirIntents() {
        select(R.id.nav_share);
        // The started intent is expected to be a chooser that wraps the send intent, so the send
        // intent is read from EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Vehicle Registration Checker Online for Pakistan", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=sims.checker.pakistan"));

        select(R.id.nav_more);
        // getNextStartedActivity removes intents from a queue, so this returns the intent started
        // after the share chooser.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("developer?id=Placeholder+Studio"));
    }

    @Test
    public void disclaimerShowsADialogThatOnlyOkCloses() {
        select(R.id.nav_disclaimer);
        // The dialogs are filtered by type because an interstitial is also shown after drawer
        // items. get throws if none of them is an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof AlertDialog).findFirst().get();
        assertEquals("Disclaimer", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, "OK");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitFinishes() {
        select(R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonClosesTheOpenDrawerFirst() {
        // The drawer is open at launch, so the first back press is expected only to close it.
        // settle lets the close finish before drawerOpen is read.
        activity.onBackPressed();
        settle();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyClosesTheOpenDrawerThenGoesBackInTheWebViewElseFinishes() {
        // Two history entries allow exactly one step back. The first key closes the drawer, the
        // second goes back once, and the third finishes the activity.
        browse(SITE, SITE + "result");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        settle();
        assertFalse(drawerOpen());
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageFeedbackToasts() {
        // This makes loadUrl reach the client's page callbacks, which are expected to show the
        // loading toast once idle runs.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(SITE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LOADING...", ShadowToast.getTextOfLatestToast());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The proxy's handler answers false to any call, so isForMainFrame reads false and the
        // error concerns a subresource. The error argument itself is passed as null.
        WebResourceRequest subresource = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        client.onReceivedError(webView, subresource, null);
        assertEquals("Website Error! Try Later", ShadowToast.getTextOfLatestToast());
        // While a network is present, the site error toast is expected and the connection toast is
        // not.
        assertFalse(ShadowToast.showedToast("Internet Connection Required"));

        // Clearing the active network makes the same error produce the connection toast instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        client.onReceivedError(webView, subresource, null);
        assertEquals("Internet Connection Required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webViewStateSurvivesRecreate() {
        browse(SITE, SITE + "result");
        // recreate saves instance state, destroys the activity and builds a new one from that
        // state. The new WebView is expected to restore the history, so getUrl returns the later
        // entry.
        controller.recreate();
        assertEquals(SITE + "result", ((WebView) controller.get().findViewById(R.id.webView1)).getUrl());
    }

    @Test
    public void ratePromptShowsOnceItsConditionsAreMet() {
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A stored install date two days back is expected to meet the prompt's conditions as the
        // activity configures them.
        activity.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - Duration.ofDays(2).toMillis()).apply();
        // A second activity is built because the rate check is expected to run during setup. The
        // launch activity ran its check before this date was written.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void bannerShowsItsPlaceholderAt50dpAndReports() {
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
        ViewGroup.LayoutParams size = banner.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, size.width);
        // This is 50 dp scaled by the display density and rounded; for example, at density 1.5 it
        // is 75 pixels.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), size.height);

        Events events = new Events();
        banner.setAdListener(events);
        banner.loadAd();
        // The placeholder is the banner's first child, and a tap on it is reported as a click.
        banner.getChildAt(0).performClick();
        // loadAd reports loaded, after which the banner starts and logs an impression, so both
        // come before the click.
        assertEquals(List.of("loaded", "impression", "clicked"), events.seen);

        // After destroy, the banner is expected to have no children left.
        controller.destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsAfterEachDrawerItemOnceClosed() {
        select(R.id.nav_SIM);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Close dismisses the full-screen interstitial dialog.
        click(first, "Close");
        assertFalse(first.isShowing());

        select(R.id.nav_SIM);
        Dialog second = ShadowDialog.getLatestDialog();
        // A different dialog shows that the interstitial is loaded and shown again after each
        // item, not reused.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        // Destroying the activity is expected to close an interstitial that is still showing.
        controller.destroy();
        assertFalse(second.isShowing());
    }

    @Test
    public void interstitialReportsNotLoadedBeforeItLoadsThenEachStep() {
        InterstitialAd interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        Events events = new Events();
        interstitial.setAdListener(events);
        // Showing before loadAd fails and reports AD_NOT_LOADED through onError.
        assertFalse(interstitial.show());

        interstitial.loadAd();
        assertTrue(interstitial.show());
        // This first click taps the placeholder, which reports a click and leaves the dialog open.
        // The next click then finds Close in the same dialog, because "Close" does not contain
        // "ad".
        click(ShadowDialog.getLatestDialog(), "Ad");
        click(ShadowDialog.getLatestDialog(), "Close");
        // The expected order is the error from the early show, then load, display, impression, the
        // tap, and the dismissal caused by Close.
        assertEquals(List.of("error " + AdError.AD_NOT_LOADED, "loaded", "displayed", "impression", "clicked", "dismissed"), events.seen);
    }
}
