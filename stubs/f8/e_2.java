// Stand-in for the GPU renderer's job that sets the filter it draws with.
package f8;

public class e_2 implements Runnable {
    public final a_2.Renderer renderer;
    public final c_2 filter;

    public e_2(a_2.Renderer renderer, c_2 filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
