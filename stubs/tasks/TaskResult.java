// Stand-in for Play services' Task: a plain type that lets the app's fused library code compile.
package tasks;

public interface TaskResult {
}
