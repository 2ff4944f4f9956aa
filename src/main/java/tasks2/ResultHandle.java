/*
 * Pairs access to a Deferred result with a release call for the holder.
 */
package tasks2;

import deferred.Deferred;

public interface ResultHandle {
    Deferred getResult();

    void release();
}
