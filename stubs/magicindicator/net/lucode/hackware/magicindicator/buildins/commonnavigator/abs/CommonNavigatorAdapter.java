/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central: builds a CommonNavigator's titles and indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
