/*
 * Checks a generator id and a seed, then starts target ids at that seed.
 */
package firestore;

import androidx.navigation.fragment.f_2;

public final class TargetIdGenerator {
    public int nextId;

    public TargetIdGenerator(int generatorId, int seed) {
        // (generatorId & 1) == generatorId holds only for 0 and 1.
        f_2.x((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);
        // The seed's low bit must equal the generator id: seed 3 passes for generator 1, while
        // seed 4 fails.
        f_2.x((seed & 1) == generatorId, "Cannot supply target ID from different generator ID");
        this.nextId = seed;
    }
}
