/*
 * Mutable holder for a single long, changed in place through its field.
 */
package firestore;

public final class SequenceNumber {
    public long value;

    public SequenceNumber(long value) {
        this.value = value;
    }
}
