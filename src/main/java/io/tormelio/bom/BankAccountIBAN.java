/*
 * Account variant identified by IBAN and BIC strings, both required and without length limits.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;

public class BankAccountIBAN extends BankAccount {

    @Nonnull
    public String IBAN;

    @Nonnull
    public String BIC;
}
