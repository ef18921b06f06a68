/*
 * Hosts a web page inside a navigation-drawer screen with banner and interstitial ads. onCreate
 * sets up the toolbar, ads, rating prompt, drawer and WebView in that order, then loads the start
 * page. Each drawer choice either reloads that page or starts a rating, share, store or disclaimer
 * action, then asks for an interstitial and closes the drawer. The back key goes first to the
 * drawer, then to web history, then finishes the activity. The WebView history survives recreation
 * through the saved-state bundle, and LoadingWebViewClient reports page starts and load errors
 * with toasts.
 */
package bill.electricity.pakistan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import hotchemi.android.rate.AppRate;
import sims.checker.pakistan.R;

/**
 * The activity is its own NavigationView listener, so every drawer menu tap arrives in
 * onNavigationItemSelected once onCreate has registered it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AdView bannerAd;
    /**
     * Created and first loaded in onCreate, then reloaded from its dismissal callback, so after
     * each shown ad another one is requested for the next drawer selection.
     */
    private InterstitialAd interstitialAd;

    /**
     * Assigned in onCreate; the drawer handler, the back-key handling and the state save/restore
     * all use it.
     */
    private WebView webView;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Dispatches on the menu item id; an id that matches no branch still reaches the ad and
        // drawer-closing steps below.
        int id = item.getItemId();

        if (id == R.id.nav_SIM) {
            webView
                    .loadUrl("https://cnic.sims.pk/");
        } else if (id == R.id.nav_rate) {
            // Shows the rating dialog at once, without the install-day and launch-count conditions
            // configured in onCreate.
            AppRate.with(this).showRateDialog(this);

        } else if (id == R.id.nav_share) {
            // Builds a plain-text share and offers it through the system chooser rather than a
            // single default app.
            Intent i = new Intent(
                    android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT,
                    "Vehicle Registration Checker Online for Pakistan");
            String sAux = "Check this app\n\n";
            // The body is "Check this app", a blank line, then the store listing link ending in
            // getPackageName(), so the link follows the package the app is installed under.
            sAux = sAux
                    + "https://play.google.com/store/apps/details?id="
                    + getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share with"));
        } else if (id == R.id.nav_more) {
            // Opens the developer's store page in whichever app handles ACTION_VIEW for that
            // address.
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri
                    .parse("https://play.google.com/store/apps/developer?id=Placeholder+Studio"));
            startActivity(i1);

        } else if (id == R.id.nav_exit) {
            // Finishing does not return early; the interstitial and drawer steps below still run.
            finish();

        } else if (id == R.id.nav_disclaimer) {

            // Not cancelable, so back or an outside tap will not close it; only the OK button
            // does, and its listener adds nothing to the default dismiss.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);
            alertDialogBuilder
                    .setMessage(
                            "The data represented by this app is fetched from online databases of respected authorities and the developers claim no responsibility for incorrect data.")
                    .setCancelable(false)
                    .setTitle("Disclaimer")
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                }
                            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }

        // Runs for every selection. If no interstitial has finished loading, show() returns false
        // and reports AD_NOT_LOADED to the listener, whose onError is empty, so the tap goes on
        // silently.
        interstitialAd.show();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        // Returning true tells the NavigationView the item was handled, so it is shown as
        // selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes an open drawer instead of leaving; onKeyDown consumes the back key and forwards
        // here only while the drawer is open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The unit id comes from string resources, so it can change without touching this code.
        String interstitialUnitId = getResources().getString(R.string.fb_interstitial);
        interstitialAd = new InterstitialAd(this, interstitialUnitId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                  // The only listener callback that acts: each dismissal starts a fresh load, and
                  // InterstitialAd has already cleared its displaying flag by then, so this call
                  // passes its guard.
                  interstitialAd.loadAd();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {


            }
        });
        // First load; show() in the drawer handler fails until this load completes.
        interstitialAd.loadAd();

        String bannerUnitId = getResources().getString(R.string.fb_banner);
        // A 50dp-high banner is added to banner_container before loading, and the ad content is
        // swapped into it when presented.
        bannerAd = new AdView(this, bannerUnitId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        bannerAd.loadAd();

        // monitor() records this launch. With these values, showRateDialogIfMeetsConditions needs
        // at least 1 day since install and at least 2 launches, waits 2 more days after Later, and
        // never offers a Never button.
        AppRate.with(this)
                .setInstallDays(
                        1)
                .setLaunchTimes(2).setRemindInterval(2).setShowLaterButton(true)
                .setShowNeverButton(false).setDebug(false)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);

        // Handle Navigation Drawer ------

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // The drawer opens on every creation, including recreation after a configuration change.
        drawer.openDrawer(Gravity.LEFT);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours.
        navigationView.setItemIconTintList(null);

        // Handle WebView ----------------------

        webView = findViewById(R.id.webView1);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the loaded site's scripts; zoom works by pinch,
        // with the on-screen zoom buttons hidden.
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The wide viewport lets the page's viewport meta tag set the layout width.
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        // Start page, also loaded again by the first drawer item.
        webView.loadUrl("https://cnic.sims.pk/");
        webView.setWebViewClient(new LoadingWebViewClient());
    }


    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in three steps: close an open drawer, else go back in web history, else
        // finish. Returning true consumes the key, so the default back handling never runs for it.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                case KeyEvent.KEYCODE_BACK:
                    if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START)){
                        onBackPressed();
                    } else if (webView.canGoBack()){
                        webView.goBack();
                    } else {

                        finish();
                    }
                    return true;
            }
        }
        // Keys other than back, and key-up events, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored history replaces the start page loaded there.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the WebView back/forward list to the same bundle that super.onSaveInstanceState
        // filled.
        webView.saveState(outState);
    }

    /**
     * Toasts use the application context captured when this client is constructed; each page start
     * shows the fixed LOADING... text.
     */
    private class LoadingWebViewClient extends WebViewClient {
        Context context = getApplicationContext();
        CharSequence text = "LOADING...";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // A null active network is reported as a missing connection; any other failure, with a
            // network present, shows the generic site-error message.
            if (activeNetwork == null) {
                CharSequence text1 = "Internet Connection Required";
                Toast toast1 = Toast.makeText(context, text1, Toast.LENGTH_LONG);
                toast1.show();

            } else {
                CharSequence text1 = "Website Error! Try Later";
                Toast toast1 = Toast.makeText(context, text1, Toast.LENGTH_LONG);
                toast1.show();
            }

            super.onReceivedError(view, request, error);
        }
    }
}
