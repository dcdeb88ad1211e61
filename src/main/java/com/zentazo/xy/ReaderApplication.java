/*
 * Runs once per process before any screen: it stores itself in a static, opens the preference file
 * and builds one BookApi and one AppComponent, which BaseActivity and BaseFragment fetch through
 * getsInstance().getAppComponent() to inject their presenters.
 */
package com.zentazo.xy;

import android.app.Application;
import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.utils.SharedPreferencesUtil;

/**
 * The app's start: opens the preferences that hold the login token, builds the one BookApi and
 * the one AppComponent that screens inject from.
 */
public class ReaderApplication extends Application {

    private static ReaderApplication sInstance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // getsInstance returns null until this line has run.
        sInstance = this;
        // The file is named after the package, so package com.zentazo.xy gives the file
        // com.zentazo.xy_preference.
        SharedPreferencesUtil.init(this, getPackageName() + "_preference", Context.MODE_PRIVATE);
        final BookApi bookApi = new BookApi(BookApi.createClient());
        final Context context = getApplicationContext();
        appComponent = new AppComponent() {
            @Override
            public BookApi getReaderApi() {
                return bookApi;
            }

            @Override
            public Context getContext() {
                return context;
            }
        };
    }

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
