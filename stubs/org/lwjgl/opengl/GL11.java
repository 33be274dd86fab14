// Stand-in for LWJGL 2's GL11: draws nothing.
package org.lwjgl.opengl;

public class GL11 {

    /**
     * An empty body; LWJGL's version sets the current OpenGL normal.
     */
    public static void glNormal3f(float x, float y, float z) { }
}
