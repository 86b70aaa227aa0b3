/*
 * Account variant with an exactly six-character sort code; the account number has no declared
 * length.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class BankAccountGB extends BankAccount {

    @Nonnull
    @Size(max = 6, min = 6)
    public String sortCode;

    @Nonnull
    public String accountNumber;

}
