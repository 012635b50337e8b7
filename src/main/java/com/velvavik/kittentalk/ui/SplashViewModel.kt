/*
 * A view model for the splash screen that adds nothing to BaseViewModel.
 */
package com.velvavik.kittentalk.ui

import com.velvavik.kittentalk.base.BaseViewModel

class SplashViewModel : BaseViewModel()
