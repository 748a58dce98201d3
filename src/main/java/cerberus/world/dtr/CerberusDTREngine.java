/*
 * Starts the plugin, logs when it is enabled and disabled, and on enable builds or loads a world
 * named custom_world. That world's chunks come from CustomTerrainGenerator, which is given a fresh
 * CustomBiomeProvider to pick biomes.
 */
package cerberus.world.dtr;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.plugin.java.JavaPlugin;

import terrain.CustomBiomeProvider;
import terrain.CustomTerrainGenerator;

public class CerberusDTREngine extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("Cerberus: DTR Engine is now enabled!");

        // Create and register the custom world
        createCustomWorld();
    }

    @Override
    public void onDisable() {
        getLogger().info("Cerberus: DTR Engine is now disabled!");
    }

    private void createCustomWorld() {
        WorldCreator creator = new WorldCreator("custom_world");
        creator.generator(new CustomTerrainGenerator(new CustomBiomeProvider()));

        // createWorld loads the world if it already exists and otherwise generates it. A null
        // result means neither worked, and that is only logged here.
        World customWorld = creator.createWorld();
        if (customWorld != null) {
            getLogger().info("Custom world 'custom_world' created/loaded with the DTR Engine!");
        } else {
            getLogger().warning("Failed to create/load the custom world.");
        }
    }
}
