/*
 * A static, mutable holder for the chart width. It reads 0 until a page assigns it.
 */
package chart;

/**
 * The statistics charts' width in pixels (screen width less the margins), set by the statistics
 * pages and shared by their bars.
 */
public final class ScreenWidthHolder {
    public static int width;

    private ScreenWidthHolder() {
    }
}
