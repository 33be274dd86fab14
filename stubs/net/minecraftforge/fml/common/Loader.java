// Stand-in for Forge 1.8.9's Loader: the set of loaded mod ids, and loading a @Mod class as Forge does
// (create it, then hand each @Mod.EventHandler method its init event).
package net.minecraftforge.fml.common;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class Loader {

    private static final Set<String> loadedMods = new HashSet<>();

    public static boolean isModLoaded(String modid) {
        return loadedMods.contains(modid);
    }

    /** Marks a mod that the host has loaded besides this one. */
    public static void addMod(String modid) {
        loadedMods.add(modid);
    }

    /**
     * Only handlers of FMLInitializationEvent run here; Forge also sends the pre-init and
     * post-init events to each mod, in order.
     */
    public static Object loadMod(String className) throws Exception {
        Class<?> modClass = Class.forName(className);
        Object mod = modClass.newInstance();
        loadedMods.add(modClass.getAnnotation(Mod.class).modid());
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
        return mod;
    }
}
