/*
 * Declares a class with no fields or methods.
 */
package com.velvavik.kittentalk.data

class PlanLine {

}
