// Stand-in for the server API: the server's worlds, each created once under its name.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class Bukkit {
    private static final Map<String, World> WORLDS = new HashMap<>();

    private Bukkit() {
    }

    public static World getWorld(String name) {
        return WORLDS.get(name);
    }

    static World createWorld(String name, Supplier<World> create) {
        return WORLDS.computeIfAbsent(name, n -> create.get());
    }
}
