// Stand-in for net.lucode.hackware.magicindicator, written for this project: only what the app calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * A view that MagicIndicator shows and tells of the pager's current page.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
