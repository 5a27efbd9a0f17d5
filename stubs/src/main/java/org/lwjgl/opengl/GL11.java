// Host stand-in: LWJGL 2 OpenGL 1.1 constants and calls; every call does nothing (see HOST.md).
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_COMPILE = 4864;
    public static final int GL_BLEND = 3042;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896;

    private GL11() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    /**
     * No display list is recorded or replayed here, unlike LWJGL, where glCallList replays the
     * commands compiled after glNewList.
     */
    public static void glNewList(int list, int mode) {
    }

    public static void glEndList() {
    }

    public static void glCallList(int list) {
    }
}
