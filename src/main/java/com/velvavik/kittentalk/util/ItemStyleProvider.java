/*
 * Picks a colour pair and an expand or collapse icon for a list item by cycling through three
 * styles by its index.
 */
package com.velvavik.kittentalk.util;

import android.graphics.Color;

import com.velvavik.kittentalk.R;

import kotlin.Pair;

public final class ItemStyleProvider {
    public static final ItemStyleProvider INSTANCE = new ItemStyleProvider();

    public final Pair<Integer, Integer> getColor(int index){
        Pair<Integer, Integer> colors = null;
        // index % 3 chooses the style, for example index 4 gives 1 and the green pair; a negative
        // index gives a negative remainder, matches no case and returns null.
        switch (index % 3){
            case 0: colors = new Pair<>(Color.parseColor("#D68658"), Color.parseColor("#BB612D")); break;
            case 1: colors = new Pair<>(Color.parseColor("#8BBA5C"), Color.parseColor("#769D4E")); break;
            case 2: colors = new Pair<>(Color.parseColor("#EEC462"), Color.parseColor("#D4AD52")); break;
        }
        return colors;
    }

    public final Integer getIcon(int index, boolean isExpand){
        Integer id = null;
        // Same three-way cycle as getColor, so index 5 (remainder 2) gets the third icon set
        // alongside the yellow colours; isExpand picks the yes or no variant.
        switch (index % 3){
            case 0: id = isExpand? R.drawable.ic_unit_expand_yes_1 : R.drawable.ic_unit_expand_no_1; break;
            case 1: id = isExpand? R.drawable.ic_unit_expand_yes_2 : R.drawable.ic_unit_expand_no_2; break;
            case 2: id = isExpand? R.drawable.ic_unit_expand_yes_3 : R.drawable.ic_unit_expand_no_3; break;
        }
        return id;
    }
}
