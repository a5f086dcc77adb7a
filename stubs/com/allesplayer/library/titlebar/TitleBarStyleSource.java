// Stand-in for the title bar's default style interface of the com.allesplayer.library module.
package com.allesplayer.library.titlebar;

public interface TitleBarStyleSource {
    int getBackgroundColor();
}
