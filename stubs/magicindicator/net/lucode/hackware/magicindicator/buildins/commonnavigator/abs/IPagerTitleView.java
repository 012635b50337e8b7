/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central: one tab title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is being scrolled away, by [leavePercent] of a page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page of this title is being scrolled in, by [enterPercent] of a page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
