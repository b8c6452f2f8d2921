// Stand-in for a result type handed to app.callback.ResultCallback: a plain type that lets the app's fused library code compile.
package results;

public interface Result {
}
