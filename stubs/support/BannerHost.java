// Stand-in for an ads SDK banner factory: a plain type that lets the app's fused library code compile.
package support;

import inject.ValueProvider;

public class BannerHost {
    public Object source;

    public Created createBanner(Object source, Object first, String format, Object second, Object third) {
        return new Created();
    }

    public static class Created {
        public ValueProvider provider;
    }
}
