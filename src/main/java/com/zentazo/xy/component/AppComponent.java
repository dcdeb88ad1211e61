package com.zentazo.xy.component;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

/**
 * What the application hands to every screen's component: the one BookApi and the application
 * context. ReaderApplication creates the only instance.
 */
public interface AppComponent {

    BookApi getReaderApi();

    Context getContext();
}
