/*
 * Empty view model that fills StudyTipsActivity's BaseActivity type parameter.
 */
package com.velvavik.kittentalk.ui.me

import com.velvavik.kittentalk.base.BaseViewModel

class StudyTipsViewModel : BaseViewModel() {

}
