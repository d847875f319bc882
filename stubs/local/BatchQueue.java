// Stands in for Firestore's MutationQueue, Firestore internal (firebase-firestore is not served), plain stand-in.
package local;

import model.Batch;

public interface BatchQueue {
    Batch lookupBatch(int batchId);

    void removeBatch(Batch batch);

    void checkConsistency();
}
