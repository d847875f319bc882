// Stands in for the WorkManager base that WorkManagerImpl names (the real one is abstract with many methods).
package app.work;

public abstract class WorkManagerBase {
}
