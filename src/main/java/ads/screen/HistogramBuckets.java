/*
 * Copies the three lists held in a HistogramBuilder into arrays: labels, lower bounds and
 * upper bounds. It also creates one zeroed int count per bucket and starts filled at 0.
 */
package ads.screen;

import java.util.List;

public final class HistogramBuckets {
    public final String[] labels;
    public final int[] counts;
    public final double[] lowerBounds;
    public final double[] upperBounds;
    public int filled;

    public HistogramBuckets(HistogramBuilder builder) {
        List<String> labels = builder.labels;
        List<Double> lowerBounds = builder.lowerBounds;
        int size = lowerBounds.size();

        // The bucket count comes from lowerBounds: with 2 labels and 3 lower bounds, toArray fills
        // a 3-slot array and leaves slot 2 null, while more labels than bounds yield a longer
        // array.
        this.labels = labels.toArray(new String[size]);

        int lowerBoundsCount = lowerBounds.size();
        this.lowerBounds = new double[lowerBoundsCount];
        for (int i = 0; i < lowerBoundsCount; ++i) {
            this.lowerBounds[i] = lowerBounds.get(i);
        }

        List<Double> upperBounds = builder.upperBounds;
        int upperBoundsCount = upperBounds.size();
        this.upperBounds = new double[upperBoundsCount];
        for (int i = 0; i < upperBoundsCount; ++i) {
            this.upperBounds[i] = upperBounds.get(i);
        }

        this.counts = new int[size];
        this.filled = 0;
    }
}
