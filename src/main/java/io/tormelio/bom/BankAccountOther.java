/*
 * Account variant with an account number, a BIC and a country string, all required with no length
 * limits.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;

public class BankAccountOther extends BankAccount {

    @Nonnull
    public String accountNumber;

    @Nonnull
    public String BIC;

    @Nonnull
    public String country;

}
