/*
 * Shows the track of a dispatch order as a web page inside a WebView. The order code comes from
 * the "dispatchOrderCode" intent extra and is appended to a fixed page path. setUrl hands the full
 * address to MyWebViewUtils and then installs two clients. The WebViewClient keeps links inside
 * this view and shows the progress bar while a page loads. The WebChromeClient updates the bar,
 * turns JavaScript alert and confirm into native dialogs, and hosts pop-up windows in a child
 * WebView kept in newWebView.
 */
package com.elmedor.logistics.transport.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.util.MyWebViewUtils;

public class LocusActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.wvContent)
    WebView wvContent;
    @InjectView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    /**
     * Read once from the launching intent in initview.
     */
    private String dispatchOrderCode;
    /**
     * Child view for a window the page opens; null while no such window is open.
     */
    private WebView newWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locusactivity);
        ButterKnife.inject(this);
        initview();
    }

    private void initview() {
        actionbarText.setText("查看轨迹");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        dispatchOrderCode=getIntent().getStringExtra("dispatchOrderCode");
        // The order code is appended as the dispatchOrderCode query parameter of the trace page.
        setUrl("/orderTrace/listPageTrace?dispatchOrderCode="+dispatchOrderCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }
    }
    private void setUrl(String url) {
        // setWebView returns the view to use, and that view replaces the field before the clients
        // are set on it.
        wvContent = new MyWebViewUtils(wvContent).setWebView("http://tracking.example:8190/" + url);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar appears when a load starts and is hidden again in onPageFinished or when
                // progress reaches 100.
                if(myProgressBar != null){
                    myProgressBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(myProgressBar != null){
                    myProgressBar.setVisibility(View.GONE);
                }
            }

        });

        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled, so the page waits until OK calls confirm;
                // returning true tells the WebView the alert is handled here.
                AlertDialog.Builder b = new AlertDialog.Builder(LocusActivity.this);
                b.setTitle("提示");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                return true;
            }

            // 支持javascript
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // OK confirms, while Cancel or dismissing the dialog cancels, so the page's
                // confirm call gets an answer on each of these paths.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(LocusActivity.this);
                localBuilder.setTitle("提示");
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                localBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                localBuilder.create().show();
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // The new window is a child view filling wvContent; its own chrome client removes
                // it when the page closes that window.
                newWebView = new WebView(LocusActivity.this);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                wvContent.addView(newWebView, layoutParam);
                newWebView.setWebViewClient(new WebViewClient());
                newWebView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onCloseWindow(WebView window) {
                        super.onCloseWindow(window);
                        wvContent.removeView(window);
                        // The field is cleared only if the closed window is the one it holds.
                        if(newWebView == window){
                            newWebView = null;
                        }
                    }

                });
                newWebView.getSettings().setJavaScriptEnabled(true);
                // Handing the new view back through the transport and sending the message lets the
                // WebView load the requested window into it; returning true reports that a window
                // was made.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // A close reported to the main client removes whichever child window is open and
                // clears the field.
                if(newWebView != null){
                    wvContent.removeView(newWebView);
                    newWebView = null;
                }
            }

            // 更新Progress
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // html 加载完成
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the chooser request without calling filePathCallback, so
                // no file picker opens.
                return true;
            }
        });
    }
}
