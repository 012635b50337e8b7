package com.velvavik.kittentalk.base

/**
 * ViewModel 설정을 위한 Dummy 클래스
 */
class EmptyViewModel : BaseViewModel() {}
