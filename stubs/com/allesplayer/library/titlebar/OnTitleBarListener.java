// Stand-in for the title bar's click listener of the com.allesplayer.library module.
package com.allesplayer.library.titlebar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
