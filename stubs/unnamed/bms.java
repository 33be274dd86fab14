// Stand-in for Minecraft 1.8.9's DefaultVertexFormats (obfuscated bms): the formats as plain tokens.
package unnamed;

public class bms {

    public static final bms f = new bms(), g = new bms();
}
