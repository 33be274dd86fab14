// Stand-in for Minecraft 1.8.9's WorldRenderer (obfuscated bfd): takes vertices and keeps none.
package unnamed;

public class bfd {

    /**
     * Keeps no vertex data, unlike the game's buffer.
     */
    public void a(int mode, bms format) { }

    public bfd b(double x, double y, double z) {
        return this;
    }

    public bfd a(double u, double v) {
        return this;
    }

    public bfd a(float r, float g, float b, float a) {
        return this;
    }

    public void d() { }
}
