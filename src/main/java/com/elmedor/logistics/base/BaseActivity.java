/*
 * Base activity that casts the running Application to MyApplication and keeps it in the
 * application field for subclasses.
 */
package com.elmedor.logistics.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Usable by a subclass only after it calls super.onCreate; the cast throws
        // ClassCastException if the app's Application class is not MyApplication.
        application = (MyApplication) getApplication();
    }
}
