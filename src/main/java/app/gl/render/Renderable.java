/*
 * Contract for objects that issue their own draw calls when asked.
 */
package app.gl.render;

public interface Renderable {
    void draw();
}
