// Stand-in for the update-checker library's UpdateFrom (not served by the registries here).
package updates;

public enum UpdateSource {
    GOOGLE_PLAY
}
