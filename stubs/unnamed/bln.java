// Stand-in for Minecraft 1.8.9's RenderPlayer (obfuscated bln): draws nothing.
package unnamed;

/**
 * Empty; the game's class renders player models.
 */
public class bln {
}
