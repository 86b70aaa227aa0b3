/*
 * Abstract base for the bank account variants, each carrying a required owner name and owner
 * address.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;

public abstract class BankAccount extends AbstractBom {

    @Nonnull
    public String ownerName;

    @Nonnull
    public Address ownerAddress;
}
