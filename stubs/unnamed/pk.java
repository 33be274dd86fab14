// Stand-in for Minecraft 1.8.9's Entity (obfuscated pk): position, height, name and UUID.
package unnamed;

import java.util.UUID;

public class pk {

    public double s, t, u;
    public float K = 1.8F;
    public boolean sneaking;
    private final UUID uuid;
    private final String name;

    public pk(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    /** getDistanceSqToEntity */
    public double h(pk other) {
        double dx = s - other.s, dy = t - other.t, dz = u - other.u;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean av() {
        return sneaking;
    }

    /** isInvisibleToPlayer */
    public boolean f(pk player) {
        // Always false; the game checks invisibility and team visibility.
        return false;
    }

    public eu f_() {
        // Plain name; the game adds team formatting.
        return new eu(name);
    }

    public String e_() {
        return name;
    }

    public UUID aK() {
        return uuid;
    }
}
