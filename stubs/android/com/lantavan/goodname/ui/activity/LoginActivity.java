package com.lantavan.goodname.ui.activity;

import android.app.Activity;

/**
 * Stand-in for the app's sign-in screen, which is not rebuilt: an empty screen that signs no one
 * in (isLogin stays as it was) and goes on to no payment; back leaves it.
 */
public class LoginActivity extends Activity {
}
