package io.tormelio.bom.loader;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nullable;

/**
 * Loads one object by its id.
 */
public interface Dao<T extends AbstractBom> {

    @Nullable
    T load(long id);
}
