// Stand-in for ZBar's Config constants (ZBar is a native library, not on Maven Central).
package net.sourceforge.zbar;

public final class Config {
    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;

    private Config() {
    }
}
