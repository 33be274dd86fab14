// Stand-in for Minecraft 1.8.9's RenderManager (obfuscated biu): the viewer, view angles and font.
package unnamed;

public class biu {

    public pk c;
    public float e, f;

    public avn c() {
        return ave.A().k;
    }
}
