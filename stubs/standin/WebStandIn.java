// SKELETON: stand-in for the tag server and the name API, to be written by a helper
package standin;

import java.io.File;

public class WebStandIn {
    public static void start(File tags, File names) throws Exception { }
}
