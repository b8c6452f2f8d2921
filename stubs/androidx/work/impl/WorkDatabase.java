// Stand-in for androidx.work's WorkDatabase (only the type is named, by a constructor nothing calls; androidx.work-runtime's own dependencies, Room and lifecycle 2.x livedata, would pull versions past the lifecycle 2.1.0 that this build pins): a plain type that lets the app's fused library code compile.
package androidx.work.impl;

public abstract class WorkDatabase {
}
