/*
 * Empty open base class that setup item types can extend.
 */
package com.velvavik.kittentalk.data

open class NewUserSetupItem {
}
