/*
 * Shows one web page inside the app. The title and address come from the launching intent's "name"
 * and "url" extras, and the page loads in a WebView with JavaScript and pinch zoom turned on. A
 * banner ad loads only when the billing check reports the purchase as not made. A progress dialog
 * opens in onPageStarted and closes in onPageFinished, so it comes back for every page the WebView
 * navigates to.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DisplayWebView extends AppCompatActivity {
    WebView webView;
    ProgressDialog progressDialog;
    String url;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_web_view);
        // When the purchase is reported, adView stays null and no ad request is made; nothing else
        // in this class reads it.
        if (!MainActivity.billing.isPurchased("com.purchase.zilaparishad")) {
            adView = findViewById(R.id.adView3);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
        webView= findViewById(R.id.webView);
        // The caller must put both extras on the intent; without extras getExtras() returns null
        // and the next line throws.
        Bundle extras=getIntent().getExtras();
        String name=extras.getString("name");
        setTitle(name);
        url=extras.getString("url");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);

        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("कृपया प्रतीक्षा करा ");
        progressDialog.setMessage("लोड होत आहे ...");
        progressDialog.setIndeterminate(false);
        // A cancelable dialog lets the user dismiss it with back if a page never reports
        // finishing.
        progressDialog.setCancelable(true);
        // Setting any WebViewClient also keeps followed links inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialog.show();
            }}
        );
        webView.loadUrl(url);
    }

}
