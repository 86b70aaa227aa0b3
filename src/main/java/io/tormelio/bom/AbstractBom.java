/*
 * Root of the model classes: identity rests only on id, and a creation time is flagged for CSV
 * export as a primitive value.
 */
package io.tormelio.bom;

import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.time.LocalDateTime;
import java.util.Objects;

public class AbstractBom {

    public Long id;

    @CsvPrimitive
    public LocalDateTime created;

    @Override
    public boolean equals(Object obj) {
        // Exact class match, so a subclass never equals its parent type; two objects both with
        // null ids compare equal.
        if (obj == null || !obj.getClass().equals(getClass())) {
            return false;
        }
        AbstractBom other = (AbstractBom)obj;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
