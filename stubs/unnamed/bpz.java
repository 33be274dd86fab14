// Stand-in for Minecraft 1.8.9's SoundHandler (obfuscated bpz): plays nothing.
package unnamed;

public class bpz {
}
