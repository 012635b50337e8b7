/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only): a model that can be
 * expanded to show its sublist below it. itemSublist is a property here, as the app's UnitData
 * overrides it as one.
 */
package com.drake.brv.item

interface ItemExpand {
    /** Index of the item among the models of its own level. */
    var itemGroupPosition: Int

    /** Whether the sublist is shown. */
    var itemExpand: Boolean

    /** The models shown below the item when it is expanded. */
    val itemSublist: List<Any?>?
}
