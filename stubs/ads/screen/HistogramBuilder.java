// Stand-in for a Mobile Ads SDK internal: the builder of a histogram: bucket labels (a), lower bounds (b), upper bounds (c).
package ads.screen;

import java.util.ArrayList;
import java.util.List;

public class HistogramBuilder {
    public final List<String> a = new ArrayList<>();
    public final List<Double> b = new ArrayList<>();
    public final List<Double> c = new ArrayList<>();
}
