/*
 * configViews picks the host, builds a WifiBookServer with a listener, starts it and shows where
 * to reach it. The listener turns each received file into a shelf entry on the UI thread.
 * onDestroy stops the server. server stays null when no host is found, and onDestroy relies on
 * that null check.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import butterknife.Bind;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.support.RefreshCollectionListEvent;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.utils.LogUtils;
import com.zentazo.xy.utils.TxtBookUtils;
import com.zentazo.xy.utils.WifiBookServer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Locale;

/**
 * WiFi传书: while the screen is open a small HTTP server runs on this device's Wi-Fi address (the
 * setting xy.wifi.host names another address) and a port chosen at start; a .txt file uploaded
 * to it from a browser is saved and put on the shelf as a local book.
 */
public class WifiBookActivity extends BaseActivity {

    public static final String HOST_PROPERTY = "xy.wifi.host";

    @Bind(R.id.tvWifiAddress)
    TextView mTvWifiAddress;
    @Bind(R.id.tvWifiStatus)
    TextView mTvWifiStatus;

    private WifiBookServer server;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WifiBookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(R.string.wifi_book_title);
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // The default argument is evaluated first, so wifiAddress() runs even when the property is
        // set. host ends up null only when the property is unset and the device has no Wi-Fi IPv4
        // address.
        String host = System.getProperty(HOST_PROPERTY, wifiAddress());
        if (host == null) {
            mTvWifiAddress.setText(R.string.wifi_book_no_wifi);
            return;
        }
        // External app storage is preferred, and internal storage is the fallback when
        // getExternalFilesDir returns null. Uploads go into a "wifi" folder under the chosen
        // directory.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        server = new WifiBookServer(new File(dir, "wifi"), new WifiBookServer.Listener() {
            @Override
            public void onBookReceived(final File file) {
                // runOnUiThread moves the shelf add, the status text and the event onto the UI
                // thread, where view changes must happen. If the call is already on that thread,
                // the Runnable runs at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CollectionsManager.getInstance().add(TxtBookUtils.toLocalBook(file));
                        mTvWifiStatus.setText(getString(R.string.wifi_book_received, file.getName()));
                        // Subscribers to RefreshCollectionListEvent can reload the collection
                        // after the book added above.
                        EventBus.getDefault().post(new RefreshCollectionListEvent());
                    }
                });
            }
        });
        try {
            int port = server.start(InetAddress.getByName(host));
            mTvWifiAddress.setText("http://" + host + ":" + port + "/");
        } catch (IOException e) {
            // A failed host lookup or server start is logged, and the screen shows the same
            // no-Wi-Fi text as when no host was found.
            LogUtils.e("WifiBookActivity: " + e);
            mTvWifiAddress.setText(R.string.wifi_book_no_wifi);
        }
    }

    /**
     * The device's Wi-Fi IPv4 address, or null when it has none.
     */
    private String wifiAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress gives 0 when the device is not connected. A missing WifiManager or missing
        // connection info is treated the same way.
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        // The int holds the address lowest byte first, so the octets are read from the low end.
        // For example, 0x0501A8C0 gives 192.168.1.5.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // server is null when configViews returned early for lack of a host.
        if (server != null) {
            server.stop();
        }
    }
}
