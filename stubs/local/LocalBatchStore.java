// Stands in for Firestore's LocalStore, Firestore internal (firebase-firestore is not served), plain stand-in.
package local;

public class LocalBatchStore {
    public BatchQueue mutationQueue;
    public OverlayCache overlayCache;
    public DocumentsView documentsView;

    public interface OverlayCache {
        void removeOverlays(int batchId);
    }
}
