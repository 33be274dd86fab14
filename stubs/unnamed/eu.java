// Stand-in for Minecraft 1.8.9's IChatComponent (obfuscated eu): a plain formatted text.
package unnamed;

public class eu {

    private final String text;

    public eu(String text) {
        this.text = text;
    }

    public String d() {
        return text;
    }
}
