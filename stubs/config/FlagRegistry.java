// Stand-in for the ads SDK's flag registry: a plain type that lets the app's fused library code compile.
package config;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Object, Object> flags = new HashMap<>();
}
