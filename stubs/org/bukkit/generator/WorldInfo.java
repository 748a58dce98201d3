// Stand-in for the server API: what a world is known by before it is loaded. The plug-in only
// passes it along.
package org.bukkit.generator;

public interface WorldInfo {
}
