// Stand-in for the ads SDK's AdRequest with its payload: a plain type that lets the app's fused library code compile.
package admob;

public class BannerRequest {
    public Object payload;
}
