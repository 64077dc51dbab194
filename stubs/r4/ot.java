// Stand-in for AdMob's request parameters; d holds the test device ids.
package r4;

import java.util.ArrayList;
import java.util.List;

public class ot {
    public final List<String> d = new ArrayList<>();
}
