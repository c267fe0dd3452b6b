package com.example.wearrecentapps

import android.app.Activity
import android.os.Bundle

/**
 * Launcher activity: creates the view model, whose init checks usage access and loads the apps.
 */
class MainActivity : Activity() {
    lateinit var viewModel: AppManagerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AppManagerViewModel(application)
    }
}
