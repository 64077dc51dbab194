// Stand-in for AdMob's VideoOptions; a is startMuted.
package p3;

public class t_2 {
    public final boolean a;

    public t_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
