// Stand-in for androidx.activity's ComponentActivity as a contract host: a plain type that lets the app's fused library code compile.
package activity;

public interface HostContext {
}
