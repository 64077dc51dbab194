/*
 * Initialization listener singleton whose callback ignores the event.
 */
package app.ads;

public final class AppInitListener implements u3.c_2 {
    public static final AppInitListener INSTANCE = new AppInitListener();

    @Override
    public final void a(u3.b_2 event) {
    }
}
