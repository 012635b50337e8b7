/*
 * View model for UserHeadActivity that adds nothing to BaseViewModel.
 */
package com.velvavik.kittentalk.ui.me

import com.velvavik.kittentalk.base.BaseViewModel

class UserHeadViewModel : BaseViewModel()
