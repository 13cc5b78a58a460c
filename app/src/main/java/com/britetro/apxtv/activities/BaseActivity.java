/*
 * Common base of the app's screens (all but MainActivity). It adds nothing to AppCompatActivity:
 * the screens use only the inherited framework members (setContentView, getIntent, startActivity,
 * getSupportFragmentManager) and are handed to Glide and AndroidInjection as activities.
 */
package com.britetro.apxtv.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
