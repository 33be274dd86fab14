// Stand-in for Minecraft 1.8.9's GlStateManager (obfuscated bfl): every call is a no-op, nothing is drawn.
package unnamed;

/**
 * Every call changes nothing; the game's versions set OpenGL state.
 */
public class bfl {

    public static void E() { }
    public static void F() { }
    public static void b(float x, float y, float z) { }
    public static void b(double x, double y, double z) { }
    public static void a(float x, float y, float z) { }
    public static void a(double x, double y, double z) { }
    public static void b(float angle, float x, float y, float z) { }
    public static void a(boolean depthMask) { }
    public static void a(int src, int dst, int srcAlpha, int dstAlpha) { }
    public static void c(float r, float g, float b, float a) { }
    public static void e() { }
    public static void f() { }
    public static void i() { }
    public static void j() { }
    public static void k() { }
    public static void l() { }
    public static void w() { }
    public static void x() { }
}
