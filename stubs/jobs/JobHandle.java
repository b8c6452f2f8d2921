// Stand-in for a Job (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package jobs;

public interface JobHandle {
}
