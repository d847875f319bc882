// Stands in for Firestore's MutationBatch, Firestore internal (firebase-firestore is not served), plain stand-in.
package model;

import java.util.HashSet;

public interface Batch {
    HashSet getKeys();
}
