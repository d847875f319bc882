// Stands in for Firestore's SQLiteMutationQueue, Firestore internal (firebase-firestore is not served), plain stand-in.
package local;

public interface BlobDecoder {
    Object decode(int batchId, byte[] blob);
}
