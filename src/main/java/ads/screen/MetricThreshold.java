/*
 * Holds a named threshold with two bounds, a percent and a count, all final, and compares, hashes
 * and prints by value.
 */
package ads.screen;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class MetricThreshold {
    public final String name;
    public final double maxBound;
    public final double minBound;
    public final double percent;
    public final int count;

    /**
     * Takes minBound before maxBound even though the fields are declared in the other order, so
     * callers must keep this argument order.
     */
    public MetricThreshold(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof MetricThreshold)) {
            return false;
        }
        MetricThreshold other = (MetricThreshold) o;
        return Objects.equal(this.name, other.name) &&
               this.maxBound == other.maxBound &&
               this.minBound == other.minBound &&
               this.count == other.count &&
               Double.compare(this.percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // All five fields are boxed into an array for Arrays.hashCode, so a null name contributes
        // 0 instead of throwing.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound),
                Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    @Override
    public final String toString() {
        // Each field goes to the helper with its label, in constructor order, and the helper's
        // string is returned.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);

        helper.add("name", this.name);
        helper.add("minBound", Double.valueOf(this.minBound));
        helper.add("maxBound", Double.valueOf(this.maxBound));
        helper.add("percent", Double.valueOf(this.percent));
        helper.add("count", Integer.valueOf(this.count));

        return helper.toString();
    }
}
