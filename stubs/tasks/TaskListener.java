// Stand-in for Play services' OnCompleteListener: a plain type that lets the app's fused library code compile.
package tasks;

public interface TaskListener {
    void onComplete(TaskResult task);
}
