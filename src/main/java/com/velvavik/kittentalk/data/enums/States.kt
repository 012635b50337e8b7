/*
 * Four plain state constants: loading, empty, exception, normal, with no data.
 */
package com.velvavik.kittentalk.data.enums

enum class States {
    LOADING, EMPTY, EXCEPTION, NORMAL
}
