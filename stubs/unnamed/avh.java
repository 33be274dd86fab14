// Stand-in for Minecraft 1.8.9's GameSettings (obfuscated avh): only the third-person view mode.
package unnamed;

public class avh {

    public int aB;
}
