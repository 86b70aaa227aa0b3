/*
 * Legal entity with a required name, registration number and billing address; the VAT number and
 * the bank account are optional.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class Company extends AbstractBom {

    @Nonnull
    @Size(max = 255, min = 1)
    public String name;

    @Nonnull
    @Size(max = 255, min = 1)
    public String registrationNumber;

    @Nullable
    @Size(max = 255, min = 1)
    public String vatRegistrationNumber;

    @Nonnull
    public Address billingAddress;

    /**
     * Typed as the abstract base, so any of the account variants can be stored here.
     */
    @Nullable
    public BankAccount bankAccount;
}
