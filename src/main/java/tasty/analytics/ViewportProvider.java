/*
 * Supplies the screen size through getViewport. A Viewport's width and height are final once
 * built.
 */
package tasty.analytics;

/**
 * Handed in by the caller: the size of the device's screen.
 */
public interface ViewportProvider {

    Viewport getViewport();

    class Viewport {
        public final int width;
        public final int height;

        public Viewport(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
