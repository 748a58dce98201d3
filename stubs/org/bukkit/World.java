// Stand-in for the server API: a loaded world with the heights of a current overworld.
package org.bukkit;

import org.bukkit.generator.WorldInfo;

public final class World implements WorldInfo {

    public int getMinHeight() {
        return -64;
    }

    public int getMaxHeight() {
        return 320;
    }
}
