// Stand-in for a Mobile Ads SDK internal: the builder of a histogram: bucket labels, lower bounds, upper bounds.
package ads.screen;

import java.util.ArrayList;
import java.util.List;

public class HistogramBuilder {
    public final List<String> labels = new ArrayList<>();
    public final List<Double> lowerBounds = new ArrayList<>();
    public final List<Double> upperBounds = new ArrayList<>();
}
