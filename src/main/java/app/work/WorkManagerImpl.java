/*
 * Final concrete class that adds nothing to WorkManagerBase's behaviour.
 */
package app.work;

public final class WorkManagerImpl extends WorkManagerBase {
}
