// Stands in for Firestore's LocalDocumentsView, Firestore internal (firebase-firestore is not served), plain stand-in.
package local;

import java.util.HashSet;
import java.util.Map;

public abstract class DocumentsView {
    public RemoteDocuments remoteDocuments;

    public abstract void saveOverlays(Map documents);

    public abstract Object getDocuments(HashSet keys);

    public interface RemoteDocuments {
        Map getAll(HashSet keys);
    }
}
